// Stand-in for ChatKit's user model (com.stfalcon.chatkit.commons.models.IUser).
package com.stfalcon.chatkit.commons.models

interface IUser {
    fun getId(): String
    fun getName(): String?
    fun getAvatar(): String?
}
