/*
 * Builds random strings from fixed alphabets; the length-based methods draw each position
 * uniformly with java.util.Random.
 */
package com.quadalin.wannengcamera.utils

import java.util.Random
import java.util.regex.Pattern

object RandomStringUtils {
    private const val number = "0123456789"
    private const val character = "0123456789qwertyuiopasdfghjklzxcvbnm"


    private const val first = "ABDEFGHKLMNPRTUWXY"

    private const val second = "123456789"
    fun randomDigits(length: Int): String {
        var randomNumber = ""
        // A length of 0 returns an empty string at once.
        if (length == 0){
            return randomNumber
        }
        val random = Random()
        val builder: StringBuilder = StringBuilder(length)
        for (i in 0 until length) {
            builder.append(number[random.nextInt(number.length)])
        }
        randomNumber = builder.toString()
        return randomNumber
    }
    /**
     * Each character comes uniformly from ten digits plus 26 lowercase letters.
     */
    fun randomAlphanumeric(length: Int): String {
        val random = Random()
        val builder: StringBuilder = StringBuilder(length)
        for (i in 0 until length) {
            builder.append(character[random.nextInt(character.length)])
        }
        return builder.toString()
    }

    fun randomCode(): String {
        val stringBuilder = StringBuilder()
        // 1 until 15 gives 14 characters. A roll of 3..10 out of 1..10 (80%) picks from the
        // uppercase set; otherwise a digit from 1 to 9 is picked.
        for (i in 1 until 15) {
            if ((1..10).random() > 2) {
                stringBuilder.append(first[(0 until first.length).random()])
            } else {
                stringBuilder.append(second[(0 until second.length).random()])
            }
        }
        return stringBuilder.toString()
    }

    fun isDigit(ch: Char): Boolean {
        // Because the input is a single character, this matches only the ASCII digits 0–9. The
        // pattern is compiled again on every call.
        val pattern: Pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(ch.toString()).matches()
    }


}
