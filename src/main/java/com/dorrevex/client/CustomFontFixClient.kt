/*
 * Fabric client entry point that writes one info line when client initialization runs.
 */
package com.dorrevex.client

import net.fabricmc.api.ClientModInitializer
import org.slf4j.LoggerFactory

class CustomFontFixClient : ClientModInitializer {
    companion object {
        /**
         * Shared logger, reachable as CustomFontFixClient.LOGGER without an instance.
         */
        val LOGGER = LoggerFactory.getLogger("customfontfix")
    }

    override fun onInitializeClient() {
        LOGGER.info("[CustomFontFix] Loaded")
    }
}
