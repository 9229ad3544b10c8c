/*
 * Starts the paymail loop by loading profile data, leaving the model unchanged.
 */
package com.zalmefen.ui.settings.paymail

import com.spotify.mobius.First
import com.spotify.mobius.Init

val PaymailInit = Init<Paymail.M, Paymail.F> { First.first<Paymail.M, Paymail.F>(it, setOf(Paymail.F.LoadProfileData)) }
