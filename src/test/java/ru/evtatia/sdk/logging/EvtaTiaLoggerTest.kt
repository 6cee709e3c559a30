/*
 * Checks the logger through Robolectric's ShadowLog. Outside debug it logs nothing. In debug it
 * masks the phone, the email and the code. With secure logs turned off it writes the text
 * unchanged.
 */
package ru.evtatia.sdk.logging

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EvtaTiaLoggerTest {

    private fun logged(): List<String> = ShadowLog.getLogsForTag("T").map { it.msg }

    @Test
    fun logsOnlyInDebugAndMasksPersonalDataUnlessTurnedOff() {
        EvtaTiaLogger.init(isDebug = false)
        EvtaTiaLogger.i("T", "quiet")
        // With isDebug false, i writes nothing under tag "T".
        assertEquals(emptyList<String>(), logged())

        EvtaTiaLogger.init(isDebug = true)
        EvtaTiaLogger.d("T", "phone +7 (999) 123-45-67, mail ivan.petrov@mail.ru, code 1234, step 12")
        EvtaTiaLogger.init(isDebug = true, enableSecureLogs = false)
        EvtaTiaLogger.w("T", "code 1234")
        // In the masked line each digit of the phone and of the code becomes a star and the email
        // becomes "***", while the number after "step" stays as it was.
        assertEquals(
            listOf("phone +* (***) ***-**-**, mail ***, code ****, step 12", "code 1234"),
            logged(),
        )
    }
}
