/*
 * Maps paymail effects to events by subtype for a Mobius loop. Creation fetches the account
 * extended public key, builds headers, calls the paymail API and turns the response into a created
 * or error event. Profile loading streams profile changes into loaded or failed events; refresh
 * only triggers an update; copying writes to the clipboard and reports a formatted message.
 */
package com.zalmefen.ui.settings.paymail

import android.content.Context
import com.zalmefen.theme.R
import com.zalmefen.tools.manager.BRClipboardManager
import com.zalmefen.tools.security.BrdUserManager
import com.pelbenia.network.ApiResponse
import com.pelbenia.network.paymail.PaymailApi
import com.pelbenia.network.utils.ProfileManager
import drewcarlson.mobius.flow.flowTransformer
import drewcarlson.mobius.flow.subtypeEffectHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

fun createPaymailHandler(
    context: Context,
    userManager: BrdUserManager,
    paymailUtils: PaymailUtils,
    paymailApi: PaymailApi,
    profileManager: ProfileManager
): (Flow<Paymail.F>) -> Flow<Paymail.E> = subtypeEffectHandler<Paymail.F, Paymail.E> {
    addFunction<Paymail.F.CreatePaymail> {
        // Without this key no request is sent, and the effect ends in a generic error event.
        val xPubKey = userManager.getXPubFromAccount("bsv")

        if (xPubKey == null)
            Paymail.E.OnPaymailError()
        else {
            val paymailRequest = paymailUtils.getPaymailRequestHeaders(paymail = it.paymail, xpub = xPubKey)

            when (val response = paymailApi.addPaymail(
                // A header without a value (no auth key to sign with) is left out.
                headers = paymailRequest.mapNotNull { (name, value) -> value?.let { name to it } }.toMap(),
                paymail = it.paymail,
                xpub = xPubKey
            )) {
                is ApiResponse.Error.Api ->
                    if (response.message.contains("bad word"))
                        Paymail.E.OnPaymailError(messageInt = R.string.PaymailAddress_InappropriateWordsMessage, message = null)
                    else
                        Paymail.E.OnPaymailError(message = response.message)
                is ApiResponse.Success -> Paymail.E.OnPaymailCreated(paymail = it.paymail)
                else -> Paymail.E.OnPaymailError()
            }
        }
    }

    // Added as a transformer rather than a function because one effect yields a stream of events.
    addTransformer<Paymail.F.LoadProfileData>(handleLoadProfile(profileManager))

    addConsumer<Paymail.F.RefreshProfile> { profileManager.updateProfile() }

    addFunction<Paymail.F.CopyPaymailToClipboard> {
        val message = context.getString(R.string.PaymailAddress_CopyMessage, it.message)
        BRClipboardManager.putClipboard(it.message)
        Paymail.E.OnClipboardSaved(message)
    }
}

private fun handleLoadProfile(profileManager: ProfileManager) =
    flowTransformer<Paymail.F.LoadProfileData, Paymail.E> { effects ->
        effects.transformLatest {
            // transformLatest cancels the previous profile stream when another LoadProfileData
            // arrives, so only one subscription stays active.
            emitAll(profileManager.profileChanges())
        }.mapLatest {
            // A null profile becomes a failure event with no error detail.
            if (it == null)
                Paymail.E.OnProfileDataLoadFailed(null)
            else
                Paymail.E.OnProfileDataLoaded(profile = it)
        }
    }
