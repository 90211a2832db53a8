/*
 * Subclassing TypeToken keeps the ArrayList<JsonObject> element type available to Gson at runtime.
 */
package com.nx.ninxiangleshua.util;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JsonObjectListToken extends TypeToken<ArrayList<JsonObject>> {
}
