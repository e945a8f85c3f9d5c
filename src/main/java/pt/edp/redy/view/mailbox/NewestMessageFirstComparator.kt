package pt.edp.redy.view.mailbox

import pt.com.calrozo.redydata.notification.RedyMail

/**
 * Newest message first; messageDate is an ISO local date-time, so its text orders as the date.
 */
class NewestMessageFirstComparator : Comparator<RedyMail> {
    override fun compare(o1: RedyMail, o2: RedyMail): Int = compareValues(o2.getMessageDate(), o1.getMessageDate())
}
