package com.zalmefen.ui.home

/**
 * Fixed uppercase labels for the main and test networks.
 */
private const val NETWORK_MAINNET = "MAINNET"

private const val NETWORK_TESTNET = "TESTNET"
