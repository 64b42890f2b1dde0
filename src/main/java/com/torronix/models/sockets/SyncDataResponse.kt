/*
 * An empty response type with no fields or members.
 */
package com.torronix.models.sockets

class SyncDataResponse
