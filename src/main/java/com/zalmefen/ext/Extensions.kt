package com.zalmefen.ext

import okhttp3.Request
import java.math.BigDecimal

/**
 * compareTo, not equals, so 0.00 counts as zero whatever its scale.
 */
fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

/**
 * Adds the header unless the original request already carries one of that name, so a caller's
 * own value is never overwritten. A null value adds nothing.
 */
fun Request.Builder.addUniqueHeader(request: Request, name: String, value: String?): Request.Builder =
    if (value != null && request.header(name) == null) addHeader(name, value) else this
