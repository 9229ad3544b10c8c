package com.zalmefen.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.zalmefen.databinding.ControllerSettingsBinding
import com.zalmefen.databinding.SettingsListItemBinding
import com.zalmefen.theme.R
import com.zalmefen.ui.BaseMobiusController
import com.zalmefen.ui.settings.SettingsScreen.E
import com.zalmefen.ui.settings.SettingsScreen.F
import com.zalmefen.ui.settings.SettingsScreen.M

/**
 * The settings menu for one section (home's menu, or security from the profile). The section
 * travels in the args, so the screen rebuilds the same list.
 */
class SettingsController(args: Bundle? = null) : BaseMobiusController<M, E, F>(args) {

    constructor(section: SettingsSection) : this(bundleOf(EXTRA_SECTION to section))

    private val section: SettingsSection = arg(EXTRA_SECTION)

    override val defaultModel = M()
    override val update = SettingsUpdate
    override val init = Init<M, F> { First.first(it, setOf(F.LoadItems(section))) }
    override val flowEffectHandler get() = createSettingsScreenHandler(requireNotNull(applicationContext))

    private val binding by viewBinding(ControllerSettingsBinding::inflate)

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        binding.settingsList.layoutManager = LinearLayoutManager(view.context)
        binding.toolbar.setTitle(
            view.resources.getString(
                if (section == SettingsSection.SECURITY) R.string.MenuButton_security else R.string.Settings_title
            )
        )
        binding.toolbar.setBackButtonClickListener { eventConsumer.accept(E.OnBackClicked) }
    }

    override fun M.render() {
        if (items != previousModel?.items) {
            binding.settingsList.adapter = SettingsAdapter(items) { eventConsumer.accept(E.OnItemClicked(it)) }
        }
    }

    private companion object {
        const val EXTRA_SECTION = "section"
    }
}

/** The settings rows; a new adapter is set when the rows change. */
private class SettingsAdapter(
    private val items: List<SettingsItem>,
    private val onClick: (SettingsItem) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.Holder>() {

    class Holder(val binding: SettingsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SettingsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.itemTitle.text = items[position].title
        holder.itemView.setOnClickListener { onClick(items[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = items.size
}
