/*
 * Shows a chat screen for the user id carried in the launching intent and wires a data-bound
 * layout to ChatViewModel. onCreate binds the layout, sets up the message field and the list, then
 * subscribes to the view model's events. onResume asks the view model to reload the conversation
 * each time the screen comes back to the foreground. New-message events add to the adapter's list,
 * while full reloads clear it first, and both scroll to the last item. Any error event closes the
 * screen.
 */
package com.solrivio.android.feature.chat.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityChatDetailBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.base.BaseViewModel.ContentLoadState.LOADING
import com.solrivio.android.feature.base.BaseViewModel.ContentLoadState.NOT_LOADING
import com.solrivio.android.feature.chat.detail.ChatViewModel.MessageHasContentToSend.NO
import com.solrivio.android.feature.chat.detail.ChatViewModel.MessageHasContentToSend.YES
import com.solrivio.android.feature.chat.detail.ChatViewModel.SendMessageState.RESET
import com.solrivio.android.feature.chat.detail.ChatViewModel.SendMessageState.SENT
import com.solrivio.android.util.extensions.loadUserIconImage
import com.solrivio.domain.entity.ChatMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatDetailActivity : BaseActivity<ActivityChatDetailBinding>() {

    private val viewModel: ChatViewModel by viewModel()
    private val chatAdapter: ChatAdapter by inject()
    /**
     * Read lazily from the intent extra, so it is null when the activity was started without that
     * extra; it is passed on unchecked to the view model.
     */
    private val userId by lazy { intent.getStringExtra(EXTRA_USER_ID) }

    companion object {
        private const val EXTRA_USER_ID = "user_id"

        fun launchIntent(context: Context, userId: String) =
            Intent(context, ChatDetailActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityChatDetailBinding>(this, R.layout.activity_chat_detail)
        // Assigned before setupView and setupViewModel, which reach every view through the
        // inherited binding property.
        this.binding = binding
        binding.viewModel = viewModel
        // Lets layout expressions that observe LiveData refresh while this activity is active.
        binding.lifecycleOwner = this
        setupView()
        setupRecyclerView()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getConversations(userId)
    }

    private fun setupView() {
        // Send on the IME "done" action or a hardware enter key press
        binding.edtMessage.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null &&
                        event.action == KeyEvent.ACTION_DOWN &&
                        event.keyCode == KeyEvent.KEYCODE_ENTER)
            )
                viewModel.sendMessage(binding.edtMessage.text.toString())
            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs after sendMessage.
            false
        }
    }

    private fun setupViewModel() {
        // Runs once in onCreate, before the first onResume calls getConversations.
        viewModel.setUserData(userId)
        // Every observer here except the error one unwraps its event with getContentIfNotHandled
        // and skips the update when that returns null.
        viewModel.newMessagesLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { chatList ->
                updateMessages(chatList)
            }
        })
        viewModel.messagesLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { list ->
                chatAdapter.list.clear()
                updateMessages(list)
            }
        })
        viewModel.imgUserLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { img ->
                binding.imgUser.loadUserIconImage(img)
            }
        })
        viewModel.sendMessageAvailability.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { availability ->
                if (availability == YES) binding.btnSendMessage.alpha = 1F
                else if (availability == NO) binding.btnSendMessage.alpha = 0.5F
            }
        })
        viewModel.cleanMessageLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { resetMessages ->
                if (resetMessages == SENT) {
                    binding.edtMessage.setText("")
                    // Scrolls to the last index; with 5 messages in the list that is position 4.
                    binding.recyclerView.scrollToPosition(chatAdapter.list.size - 1)
                }
                else if (resetMessages == RESET) {
                    binding.edtMessage.setText("")
                }
            }
        })
        viewModel.friendInfoLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { friendInfo ->
                binding.txtUserName.text = friendInfo.name
            }
        })
        viewModel.contentLoadLiveData.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { contentLoadState ->
                if (contentLoadState == LOADING) showLoading()
                else if (contentLoadState == NOT_LOADING) hideLoading()
            }
        })
        // Reacts to every emission without unwrapping it, so any error value closes the screen.
        viewModel.errorLiveData.observe(this, Observer {
           finish()
        })
    }

    private fun updateMessages(messages: List<ChatMessage>) {
        chatAdapter.list.addAll(messages)
        // Rebinds the whole list rather than only the appended range.
        chatAdapter.notifyDataSetChanged()
        // After 3 new messages are added to 2 existing ones, the size is 5 and the list scrolls to
        // position 4.
        binding.recyclerView.scrollToPosition(chatAdapter.list.size - 1)
    }

    private fun setupRecyclerView() {
        // The default vertical LinearLayoutManager shows items in list order, so the last appended
        // message sits at the bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = chatAdapter
    }

    override fun onBackPressed() {
        // RESULT_OK is set before finishing so that a caller which started this screen for a
        // result receives it.
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }
}
