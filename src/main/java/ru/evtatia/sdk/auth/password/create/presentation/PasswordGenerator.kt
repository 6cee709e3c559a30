/*
 * Generates a random password when invoked as a no-argument function. Counts for four parts are
 * drawn with the SecureRandom from PasswordAlphabet, and characters are taken from its four sets,
 * concatenated, and shuffled with the same random. The result goes into both the password and
 * confirmation states, both fields are flagged as edited, and only then is onPasswordGenerated
 * called.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.MutableState
import java.security.SecureRandom
import ru.evtatia.sdk.auth.utils.PasswordAlphabet
import ru.evtatia.sdk.auth.utils.RandomUtils

class PasswordGenerator(
    private val onPasswordGenerated: (String) -> Unit,
    private val passwordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>,
    private val passwordEditedState: MutableState<Boolean>,
    private val confirmEditedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val random: SecureRandom = PasswordAlphabet.random

        val firstCount = RandomUtils.nextInt(random, 1, 6)
        val secondCount = RandomUtils.nextInt(random, 1, 7 - firstCount)
        // Whatever the draws, the four counts add up to 8, since the third and fourth parts split
        // the remainder. For example, first 3 and second 2 leave 3, and a third count of 1 leaves
        // 2 for the fourth part.
        val remainingCount = 8 - firstCount - secondCount
        val thirdCount = RandomUtils.nextInt(random, 1, remainingCount)

        val firstPart = PasswordAlphabet.firstChars(firstCount)
        val secondPart = PasswordAlphabet.secondChars(secondCount)
        val thirdPart = PasswordAlphabet.thirdChars(thirdCount)
        val fourthPart = PasswordAlphabet.fourthChars(remainingCount - thirdCount)

        val arrayChars = firstPart + secondPart + thirdPart + fourthPart

        // Shuffling mixes the parts, which are otherwise concatenated in a fixed order.
        val shuffledChars = arrayChars.toMutableList().apply {
            shuffle(random)
        }
        val shuffledString = shuffledChars.joinToString(separator = "")

        passwordState.value = shuffledString
        confirmPasswordState.value = shuffledString

        passwordEditedState.value = true
        confirmEditedState.value = true

        onPasswordGenerated(shuffledString)
    }
}
