/*
 * Defines top-level compile-time string constants, each a lowercase code, so callers share one
 * spelling instead of repeating the literal.
 */
package com.zalmefen.tools.util

const val btc = "btc"
const val XRP = "xrp"

const val LTC = "ltc"
const val BCH = "bch"
const val BSV = "bsv"
const val HBAR = "hbar"
const val XTZ = "xtz"
const val USDT = "usdt"
const val DOGE = "doge"
const val ETH = "eth"
const val SHIB = "shib"
const val LRC = "lrc"
const val USDC = "usdc"
const val PEPE = "pepe"
const val DINO = "dino"
const val ZRX = "zrx"
const val MATIC = "matic"
