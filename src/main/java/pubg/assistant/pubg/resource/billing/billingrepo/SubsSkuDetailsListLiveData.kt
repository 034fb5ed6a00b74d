/*
 * Provides the stored product details as LiveData from the billing DAO. On each call it first sets
 * the repository's database to the BillingDatabase instance if none is set yet.
 */
package pubg.assistant.pubg.resource.billing.billingrepo

import androidx.lifecycle.LiveData
import app.billing.purchase.BillingRepository
import pubg.assistant.pubg.resource.data.base.BillingDatabase
import pubg.assistant.pubg.resource.data.entity.AugmentedSkuDetail

class SubsSkuDetailsListLiveData(private val repository: BillingRepository)
    : Function0<LiveData<List<AugmentedSkuDetail>>>{

    override fun invoke(): LiveData<List<AugmentedSkuDetail>> {
        if (repository.database == null) {
            repository.database = BillingDatabase.getInstance()
        }
        // The database set here is the one that SkuDetailsListener writes to.
        return repository.database!!.getBillingDao().getSkuDetails()
    }


}
