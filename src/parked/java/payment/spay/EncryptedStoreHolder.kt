/*
 * Defines a file-level IO coroutine scope and an encryptedDataStore property on Context, delegated
 * to EncryptedDataStoreDelegate with no migrations and running in that scope.
 */
@file:JvmName("EncryptedStoreHolder")

package payment.spay

import android.content.Context
import app.adapters.TaggedDelegate
import handlers.CoroutineErrorHandler
import app.support.ObjectHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import storage.EncryptedDataStoreDelegate
import storage.Migrations

/**
 * SupervisorJob keeps one failed child from cancelling the scope or its other children.
 */
val encryptedStoreScope = CoroutineScope(
    Dispatchers.IO + SupervisorJob() + CoroutineErrorHandler(CoroutineExceptionHandler.Key, 2)
)

val Context.encryptedDataStore by EncryptedDataStoreDelegate(
    ObjectHolder(ConstantsSource(FlowConstants()), 9),
    TaggedDelegate(StoreConfig.DEFAULT, 10),
    Migrations.NONE,
    encryptedStoreScope
)
