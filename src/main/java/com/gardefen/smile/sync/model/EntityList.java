package com.gardefen.smile.sync.model;

import java.util.ArrayList;

/**
 * Entity list network model.
 *
 */
public class EntityList extends ArrayList<Entity> {
}
