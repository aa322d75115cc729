/*
 * Field-less content type for push/update-token replies; nothing beyond the envelope is read.
 */
package com.gardefen.smile.api.model;

public class UpdateTokenResponseContent {
}
