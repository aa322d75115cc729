/*
 * An empty public class that holds no fields, methods or state.
 */
package com.gardefen.smile;

public class DataBindingInfo {
}
