/*
 * Outcome of parsing the weather JSON: success, malformed JSON, or city not found.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.tasks;

public enum ParseResult {
    OK,
    JSON_EXCEPTION,
    CITY_NOT_FOUND
}
