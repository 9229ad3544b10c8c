/*
 * Hosts the country list. Typing and row taps become SearchChanged and CountrySelected events.
 * Toolbar back and system back both send BackClicked, so leaving always goes through the view
 * model. render draws only what changed since previousState, and handleEffect sends the fragment
 * result and pops. binding is assigned in onViewCreated and must be set before render or
 * handleEffect use it.
 */
package com.pelbenia.registration.ui.features.countryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbenia.common.ui.base.PelbeNiaDIFragment
import com.pelbenia.common.utils.hideKeyboard
import com.pelbenia.registration.R
import com.pelbenia.registration.databinding.FragmentCountrySelectionBinding
import org.kodein.di.DKodein

/**
 * Country picker shared by kyc and exchange: the chosen country goes back to the caller as the
 * fragment result named by the requestKey argument, under [EXTRA_SELECTED_COUNTRY].
 */
class CountrySelectionFragment : PelbeNiaDIFragment<
        CountrySelectionContract.State,
        CountrySelectionContract.Event,
        CountrySelectionContract.Effect,
        CountrySelectionViewModel>() {

    /**
     * The view model is scoped to this fragment, so it outlives the view and its state survives a
     * view rebuild.
     */
    override val viewModel: CountrySelectionViewModel by viewModels()

    override fun createViewModelFactory(fragment: Fragment, injector: DKodein) =
        CountrySelectionViewModelFactory(fragment, injector)

    private lateinit var binding: FragmentCountrySelectionBinding

    /**
     * The adapter belongs to the fragment, not the view, so it is reused across view rebuilds. The
     * click lambda reads viewModel only when a row is tapped.
     */
    private val adapter = CountrySelectionAdapter { country ->
        viewModel.setEvent(CountrySelectionContract.Event.CountrySelected(country))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_country_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCountrySelectionBinding.bind(view)

        binding.rvCountries.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountries.adapter = adapter

        binding.toolbar.setBackButtonClickListener {
            viewModel.setEvent(CountrySelectionContract.Event.BackClicked)
        }
        // Every edit sends the text, including a cleared field. A null Editable becomes a null
        // query.
        binding.etSearch.doAfterTextChanged {
            viewModel.setEvent(CountrySelectionContract.Event.SearchChanged(it?.toString()))
        }
        // System back also goes through the view model, so a result is still produced instead of a
        // silent pop.
        setOnSystemBackPressedCallback {
            viewModel.setEvent(CountrySelectionContract.Event.BackClicked)
        }

        // The list is fetched once per view model; a rebuilt view keeps the loaded countries.
        if (viewModel.currentState.countries.isEmpty()) {
            viewModel.setEvent(CountrySelectionContract.Event.LoadCountries)
        }
    }

    override fun render(state: CountrySelectionContract.State) {
        // On the first render previousState is null, so both checks differ and the initial state
        // is always drawn. For example, isLoading false compared with null hides the indicator.
        if (state.isLoading != previousState?.isLoading) {
            binding.loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
        if (state.items != previousState?.items) {
            // The adapter receives only a list that differs from the last one, so repeated states
            // with equal items do no list work.
            adapter.submitList(state.items)
        }
    }

    override fun handleEffect(effect: CountrySelectionContract.Effect) {
        when (effect) {
            is CountrySelectionContract.Effect.Back -> {
                // The keyboard is hidden while the search field is still attached, before the
                // screen is popped.
                binding.etSearch.hideKeyboard()
                // The result is set before popping so the caller has it when it returns to the
                // foreground; a null country is stored as null.
                setFragmentResult(effect.requestKey, bundleOf(EXTRA_SELECTED_COUNTRY to effect.country))
                findNavController().popBackStack()
            }
        }
    }

    companion object {
        /** The key kyc's address screen reads the chosen country from. */
        const val EXTRA_SELECTED_COUNTRY = "selected_country_item"
    }
}
