package com.zalmefen.tools.util

import com.zalmefen.model.TokenItem
import java.util.Locale

/**
 * The currencies the app offers, looked up by ticker in any case. A currency's id is its
 * lower-case ticker, as the wallet core names its wallets. No icon files ship with this build, so
 * screens draw the ticker's first letter on the token colour.
 */
object TokenUtil {

    private val tokens = listOf(
        TokenItem("btc", "Bitcoin", "BTC", "#F29500", "#F9A43A", true),
        TokenItem("bch", "Bitcoin Cash", "BCH", "#478559", "#5FA774", true),
        TokenItem("bsv", "Bitcoin SV", "BSV", "#EAB300", "#F2C744", true),
        TokenItem("eth", "Ethereum", "ETH", "#5E6FA5", "#7C8CC0", true),
        TokenItem("ltc", "Litecoin", "LTC", "#B6B6B6", "#CDCDCD", true),
        TokenItem("xrp", "XRP", "XRP", "#2E2E2E", "#505050", true),
        TokenItem("doge", "Dogecoin", "DOGE", "#C2A633", "#D6BE5B", true),
        TokenItem("hbar", "Hedera", "HBAR", "#3A3A3A", "#5C5C5C", true),
        TokenItem("xtz", "Tezos", "XTZ", "#2C7DF7", "#5B9BFA", true),
        TokenItem("usdt", "Tether", "USDT", "#26A17B", "#4BBF99", true),
        TokenItem("usdc", "USD Coin", "USDC", "#2775CA", "#4E93DD", true),
        TokenItem("shib", "Shiba Inu", "SHIB", "#E42D04", "#F05A34", true),
        TokenItem("matic", "Polygon", "MATIC", "#8247E5", "#9C6CEE", true)
    )

    fun getTokenItems(): List<TokenItem> = tokens

    fun tokenForCode(currencyCode: String?): TokenItem? =
        currencyCode?.let { code -> tokens.firstOrNull { it.symbol.equals(code, ignoreCase = true) } }

    /** Path of the token's icon file; none ship with this build. */
    fun getTokenIconPath(currencyCode: String, withBackground: Boolean): String? = null

    /** The token's colour, or an empty text for a currency the app does not know. */
    fun getTokenStartColor(currencyCode: String): String =
        tokenForCode(currencyCode.lowercase(Locale.ROOT))?.startColor.orEmpty()
}
