/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package ru.telbevia.app.data.global.network.model

interface FilterModel
