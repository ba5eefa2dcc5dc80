package com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.tasks;

/**
 * Composite type holding two pieces of information:
 * <ul>
 * <li> The {@link TaskResult Status} of the Network IO.
 * <li> The {@link ParseResult Status} of the JSON parsing.
 * </ul>
 */
public class TaskOutput {
    /**
     * Both fields are package-private and stay null until assigned.
     */
    ParseResult parseResult;
    TaskResult taskResult;
}
