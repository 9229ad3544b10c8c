package com.pelbenia.network.exchange.response

import android.os.Parcelable

/**
 * What creating an exchange order returns: a buy gives a payment reference, a swap or a sell the
 * deposit address the wallet sends to.
 */
interface CreateOrderResponse : Parcelable
