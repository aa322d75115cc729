/*
 * Field-less content type for calls whose replies matter only through the envelope.
 */
package com.gardefen.smile.api.model;

public class EmptyResponseContent {
}
