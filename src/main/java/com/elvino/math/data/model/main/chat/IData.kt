/*
 * Marker interface for chat payload types; Message implements it.
 */
package com.elvino.math.data.model.main.chat

interface IData
