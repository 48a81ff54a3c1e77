/*
 * Groups a user's id, photo, name and ChatMessage list; only publicKey is mutable and can be set
 * after construction.
 */
package com.solrivio.domain.entity

class OldMessages(val userId: String, val photo: String, val name: String, val messages : List<ChatMessage>,
                  var publicKey : String = "")
