/*
 * Runs the chat list screen. It inflates a data-binding layout tied to ChatListViewModel, watches
 * the view model's conversation LiveData and copies each result into one list that the adapter
 * shares. Tapping a row starts ChatDetailActivity for a result, and any RESULT_OK that comes back
 * triggers a fresh load. The observer is registered before the adapter is built. The observer can
 * only fire once the view lifecycle has started, and the value is posted asynchronously, so
 * chatListAdapter is assigned by then.
 */
package com.solrivio.android.feature.chat.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.onesignal.OneSignal
import com.solrivio.android.R
import com.solrivio.android.databinding.FragmentChatListBinding
import com.solrivio.android.feature.chat.detail.ChatDetailActivity
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.domain.entity.ItemChatList
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatListFragment : BaseFragment() {
    lateinit var binding: FragmentChatListBinding
    lateinit var chatListAdapter: ChatListAdapter
    private val viewModel by viewModel<ChatListViewModel>()
    /**
     * The adapter holds this same list. It is always cleared and refilled in place, never
     * replaced, so the adapter's reference stays valid.
     */
    private val list = ArrayList<ItemChatList>()

    companion object {
        fun newInstance() = ChatListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false)

        // The binding needs a lifecycle owner so that LiveData expressions in the layout update on
        // their own.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Notifications are cleared when the view is created; the view model clears them again on
        // every load.
        OneSignal.clearOneSignalNotifications()

        setupViewModel()
        setupRecyclerView()
    }

    private fun setupViewModel() {
        // The load starts before the observer is attached, which is fine because LiveData hands
        // the latest value to a new observer.
        viewModel.getAllConversations()
        // An empty result leaves the list cleared and shows the empty layout instead of the
        // RecyclerView.
        viewModel.listConversationsLiveData.observe(viewLifecycleOwner, Observer {
            list.clear()
            if (it.isNotEmpty()) {
                list.addAll(it)
            }

            showEmptyState(it.isEmpty())

            chatListAdapter.notifyDataSetChanged()
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The tapped item's id goes to the detail screen, and RESULT_LIST_CHAT is the request
            // code.
            chatListAdapter = ChatListAdapter(list) {
                this@ChatListFragment.startActivityForResult(
                    ChatDetailActivity.launchIntent(
                        requireContext(),
                        it.id
                    ), MainActivity.RESULT_LIST_CHAT
                )
            }
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager =
                LinearLayoutManager(context)
            adapter = chatListAdapter
        }
    }

    private fun showEmptyState(showEmpty: Boolean) {
        binding.layoutEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Only the result code is checked, so RESULT_OK from any request reloads the conversations.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK) {
            viewModel.getAllConversations()
        }
    }
}
