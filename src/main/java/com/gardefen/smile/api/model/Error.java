/*
 * Holds a status and a message string in private fields with no accessors.
 */
package com.gardefen.smile.api.model;

public class Error {
    private String status;
    private String message;
}
