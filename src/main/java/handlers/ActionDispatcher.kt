package handlers

import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService
import com.microsoft.signalr.Action1
import logging.Logger2
import signalr.SignalRClient

/**
 * Hub message handler chosen by [kind]. Kind 10: a "BroadCastMessage" of the [SignalRClient]
 * given as target. The message arrives as a JSON string literal; it is unescaped, its enclosing
 * quotes dropped, and the JSON handed to [SignalRJobIntentService] for parsing and publishing.
 */
class ActionDispatcher(private val kind: Int, private val target: Any?) : Action1<String> {

    override fun invoke(message: String?) {
        when (kind) {
            10 -> {
                val client = target as SignalRClient
                Logger2.log(client.tag, "Signal R message received: $message")
                if (message == null) {
                    return
                }
                var data = unescape(message)
                if (data.startsWith("\"")) {
                    data = data.substring(1)
                }
                if (data.endsWith("\"")) {
                    data = data.substring(0, data.length - 1)
                }
                Logger2.log(client.tag, "parsed message: $data")
                SignalRJobIntentService.pushData(data)
            }
        }
    }

    /** Undoes JSON string escapes (\" \\ \/ \b \f \n \r \t \uXXXX); other text is kept. */
    private fun unescape(text: String): String {
        val out = StringBuilder(text.length)
        var index = 0
        while (index < text.length) {
            val c = text[index]
            if (c == '\\' && index + 1 < text.length) {
                val next = text[index + 1]
                when (next) {
                    '"', '\\', '/' -> out.append(next)
                    'b' -> out.append('\b')
                    'f' -> out.append('\u000C')
                    'n' -> out.append('\n')
                    'r' -> out.append('\r')
                    't' -> out.append('\t')
                    'u' -> if (index + 5 < text.length) {
                        out.append(text.substring(index + 2, index + 6).toInt(16).toChar())
                        index += 4
                    } else {
                        out.append(c).append(next)
                    }
                    else -> out.append(c).append(next)
                }
                index += 2
            } else {
                out.append(c)
                index++
            }
        }
        return out.toString()
    }
}
