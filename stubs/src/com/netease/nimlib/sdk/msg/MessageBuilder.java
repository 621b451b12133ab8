// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;

/**
 * Builds outgoing messages stamped with the current time; nothing is sent until MsgService.sendMessage.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = new IMMessageImpl(sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis());
        message.setContent(text);
        return message;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new IMMessageImpl(sessionId, sessionType, MsgTypeEnum.tip, System.currentTimeMillis());
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return createImageMessage(sessionId, sessionType, file, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        IMMessageImpl message = new IMMessageImpl(sessionId, sessionType, MsgTypeEnum.image, System.currentTimeMillis());
        ImageAttachment attachment = new ImageAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName != null ? displayName : file.getName());
        message.setAttachment(attachment);
        return message;
    }

    /**
     * A message that is never sent, used as the time anchor of a history query.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessageImpl(sessionId, sessionType, MsgTypeEnum.undef, time);
    }
}
