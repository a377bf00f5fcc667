/*
 * Lifts CustomerAccountKeysExtractor over a customer-list result. On Right the customers become
 * their account keys, and a DataError Left is passed on untouched.
 */
package app.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.Customer
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either as Result

object CustomerToAccountKeys : Function<Result<DataError, List<Customer>>, Result<DataError, List<AccountKey>>> by
    Function<Result<DataError, List<Customer>>, Result<DataError, List<AccountKey>>>({ result -> result.map(CustomerAccountKeysExtractor) })
