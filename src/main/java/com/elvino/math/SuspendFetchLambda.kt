/*
 * Delegates to fetcher.fetch with request and returns its result unchanged.
 */
package com.elvino.math

suspend fun fetchWithRequest(fetcher: DataFetcher, request: Capability): Any? = fetcher.fetch(request)
