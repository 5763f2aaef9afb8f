/*
 * Three message kinds, each with a fixed integer code from 0 to 2.
 */
package app.ui;

public enum MessageType
{
    NormalMessage(0), //一般訊息
    MemberMessage(1), //會員訊息
    Announcement(2);  //公告
	
    int value;
    MessageType(int value)
    {
        this.value = value;
    }
}
