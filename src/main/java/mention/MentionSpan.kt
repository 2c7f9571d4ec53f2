/*
 * Marks an @mention of a user inside a message being written (MsgEditText looks these spans up).
 */
package mention

class MentionSpan(val userId: String, val userName: String)
