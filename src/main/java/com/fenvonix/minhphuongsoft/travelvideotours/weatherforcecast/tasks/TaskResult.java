/*
 * Outcome of the network step, from success to too many requests.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.tasks;

public  enum TaskResult {
    SUCCESS,
    BAD_RESPONSE,
    IO_EXCEPTION,
    TOO_MANY_REQUESTS
}
