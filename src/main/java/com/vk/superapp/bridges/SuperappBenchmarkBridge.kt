/*
 * An empty marker interface with no members to implement.
 */
package com.vk.superapp.bridges

interface SuperappBenchmarkBridge
