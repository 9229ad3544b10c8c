package com.zalmefen.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbenia.kyc.data.model.KycFlow
import com.pelbenia.kyc.ui.KycActivityResultHandler
import com.pelbenia.network.registration.model.isCurrentStatusExpress
import com.pelbenia.network.registration.type.KycStatus
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.zalmefen.databinding.ControllerProfileBinding
import com.zalmefen.databinding.ListItemProfileBinding
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.ViewEffect
import com.zalmefen.ui.featureunavailable.FeatureUnavailableController
import com.zalmefen.ui.flowbind.clicks
import com.zalmefen.ui.profile.ProfileScreen.E
import com.zalmefen.ui.profile.ProfileScreen.F
import com.zalmefen.ui.profile.ProfileScreen.M
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.kodein.di.direct
import org.kodein.di.erased.instance

/**
 * The user's profile: the verification card, the menu the profile's rights allow (payment
 * methods, limits, security, preferences, log out) and logging out through the server.
 */
class ProfileController(args: Bundle? = null) : BaseMobiusController<M, E, F>(args) {

    override val defaultModel = M.createDefault()
    override val update = ProfileUpdate
    override val init = Init<M, F> { model ->
        First.first(
            model.copy(isLoading = model.profile == null),
            setOf(F.LoadProfileData, F.LoadPaymentMethods, F.LoadOptions(model))
        )
    }

    override val flowEffectHandler
        get() = createProfileScreenHandler(
            context = requireNotNull(applicationContext),
            exchangeApi = direct.instance(),
            profileManager = direct.instance(),
            registrationApi = direct.instance(),
            exchangeTransactionsFetcher = direct.instance()
        )

    private val binding by viewBinding(ControllerProfileBinding::inflate)

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        binding.settingsList.layoutManager = LinearLayoutManager(view.context)
        binding.toolbar.setTitle(view.resources.getString(com.zalmefen.appcore.R.string.zalmefen_home_profile))
    }

    override fun bindView(modelFlow: Flow<M>): Flow<E> = merge(
        callbackFlow<E> {
            binding.toolbar.setBackButtonClickListener { trySend(E.OnCloseClicked) }
            binding.viewProfileStatus.setPrimaryButtonClickListener {
                val profile = currentModel?.profile
                trySend(
                    if (profile.isCurrentStatusExpress()) E.OnUpgradeLimitsClicked
                    else E.OnVerifyProfileClicked(KycFlow.EXPRESS)
                )
            }
            binding.viewProfileStatus.setSecondaryButtonClickListener { trySend(E.OnOptionClicked(ProfileOption.LIMITS)) }
            binding.viewProfileStatus.setInfoButtonClickListener {
                trySend(
                    if (currentModel?.profile?.kycStatus == KycStatus.KYC2_DECLINED) E.OnVerificationDeclinedInfoClicked
                    else E.OnVerificationMoreInfoClicked
                )
            }
            awaitClose { }
        },
        binding.btnChangeEmail.clicks().map { E.OnChangeEmailClicked }
    )

    override fun M.render() {
        binding.loadingIndicator.isVisible = isLoading
        binding.logoutLoadingView.root.isVisible = isLoggingOut
        binding.tvProfileName.text = profile?.email.orEmpty()
        if (profile != previousModel?.profile || previousModel == null) {
            binding.viewProfileStatus.setProfile(profile)
        }
        if (items != previousModel?.items) {
            binding.settingsList.adapter = ProfileItemAdapter(items) { eventConsumer.accept(E.OnOptionClicked(it.optionId)) }
        }
    }

    /**
     * The identity SDK is started by the screen that owns the KYC session flow (home), so the
     * request goes to the first listener: target, parent, then the screen below this one.
     */
    override fun handleViewEffect(effect: ViewEffect) {
        if (effect is F.OpenGarsavexSdk) {
            val listener = (targetController as? FeatureUnavailableController.Listener)
                ?: (parentController as? FeatureUnavailableController.Listener)
                ?: (router.backstack.dropLast(1).lastOrNull()?.controller as? FeatureUnavailableController.Listener)
            if (listener != null) {
                listener.onGarsavexKycRequested()
                router.popCurrentController()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == KycActivityResultHandler.REQUEST_CODE) {
            eventConsumer.accept(E.OnKycActivityResultReceived(resultCode, data))
        }
    }
}

/** The profile menu rows; a new adapter is set when the rows change. */
private class ProfileItemAdapter(
    private val items: List<ProfileItem>,
    private val onClick: (ProfileItem) -> Unit
) : RecyclerView.Adapter<ProfileItemAdapter.Holder>() {

    class Holder(val binding: ListItemProfileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ListItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.title
        holder.binding.ivIcon.setImageResource(item.icon)
        holder.binding.ivIconAlert.isVisible = item.isHighlighted
        holder.itemView.setOnClickListener { onClick(items[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = items.size
}
