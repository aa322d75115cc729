/*
 * Field-less content type for push/beep replies; only the envelope is read.
 */
package com.gardefen.smile.api.model;

public class BeepResponseContent {
}
