package com.elvino.math

/**
 * The analytics transport (implemented by NetworkAvailabilityChecker, provider 5), handed to
 * AnalyticsWorker; its users reach the network check and AnalyticsApi through the implementation.
 */
interface RemoteRepository2
