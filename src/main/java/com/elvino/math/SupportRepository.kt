package com.elvino.math

/**
 * The support (help desk) provider the support screens are given; ZendeskIdentityProvider is the
 * one the service module builds, and the screens cast to it for its context and custom fields.
 */
interface SupportRepository
