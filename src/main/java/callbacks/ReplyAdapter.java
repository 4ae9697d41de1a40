package callbacks;

import channels.MessageChannel;
import media.ReplyHandler;

/** Channel reply whose behaviour is chosen by kind; 14 hands the answer on to a ReplyHandler. */
public class ReplyAdapter implements MessageChannel.Reply {
    public final int kind;
    public final Object target;

    public ReplyAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reply(Object answer) {
        if (kind == 14) {
            ((ReplyHandler) target).onReply(answer);
        }
    }
}
