/*
 * A response type that declares no fields or methods.
 */
package ru.telbevia.domain.models.java;

public class SendFormResponse {
}
