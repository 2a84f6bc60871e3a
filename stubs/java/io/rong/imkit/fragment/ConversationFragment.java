// Stand-in for RongCloud IM 2.x's io.rong.imkit.fragment.ConversationFragment (the IM kit is not
// served here): the message list and input of the conversation named by the hosting activity's
// conversation uri (rong://<package>/conversation/<type>?targetId=…). Rows of a type with a registered
// template are drawn by its MessageProvider, others as text; "发送" sends a TextMessage through
// RongIM.sendMessage (so the app's send listener sees it). The list follows the stand-in message store.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private final List<Message> shown = new ArrayList<>();
    private Conversation.ConversationType type;
    private String targetId;
    private BaseAdapter adapter;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        Uri uri = getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            try {
                type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                type = null;
            }
            targetId = uri.getQueryParameter("targetId");
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = shown.get(position);
                RongIM.ConversationClickListener click = RongIM.getInstance().getConversationClickListener();
                if (click != null && click.onMessageClick(context, view, message)) {
                    return;
                }
                IContainerItemProvider.MessageProvider provider = provider(message);
                if (provider != null) {
                    provider.onItemClick(view, position, message.getContent(), new UIMessage(message));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = shown.get(position);
                RongIM.ConversationClickListener click = RongIM.getInstance().getConversationClickListener();
                if (click != null && click.onMessageLongClick(context, view, message)) {
                    return true;
                }
                IContainerItemProvider.MessageProvider provider = provider(message);
                if (provider != null) {
                    provider.onItemLongClick(view, position, message.getContent(), new UIMessage(message));
                    return true;
                }
                return false;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        // This bar can only send plain text typed into it, while the kit's input area also offers
        // voice, emoji and plugin panels.
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim()) || type == null || targetId == null) {
                    return;
                }
                input.setText("");
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addMessageStoreObserver(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeMessageStoreObserver(refresher);
    }

    private void refresh() {
        if (type == null || targetId == null) {
            return;
        }
        // Loads the whole history in one call on every store change, while the kit pages older
        // messages in as the list is pulled.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, 0, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                shown.clear();
                shown.addAll(messages);
                Collections.reverse(shown);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private static IContainerItemProvider.MessageProvider provider(Message message) {
        return message.getContent() == null ? null : RongIM.getMessageTemplate(message.getContent().getClass());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return shown.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Message message = shown.get(position);
            IContainerItemProvider.MessageProvider provider = provider(message);
            if (provider != null) {
                View view = provider.newView(context, parent);
                provider.bindView(view, position, message.getContent(), new UIMessage(message));
                return view;
            }
            // Rows show no portrait or sender name, while the kit draws both around each message.
            TextView row = new TextView(context);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            if (message.getContent() instanceof InformationNotificationMessage) {
                row.setText(((InformationNotificationMessage) message.getContent()).getMessage());
                row.setTextColor(Color.GRAY);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                String text = message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent() : message.getObjectName();
                if (message.getSentStatus() == Message.SentStatus.FAILED) {
                    text = "(!) " + text;
                }
                row.setText(text);
                row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            }
            return row;
        }
    }
}
