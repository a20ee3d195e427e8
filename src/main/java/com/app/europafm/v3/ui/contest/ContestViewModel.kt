/*
 * Loads all contests through the repository and publishes either a map from contest type to
 * contests, with "radio" first, or an error. A missing body or empty data counts as a failure,
 * reported from a bare Throwable. Each subscription goes into the CompositeDisposable that is also
 * given to BaseViewModel.
 */
package com.app.europafm.v3.ui.contest

import android.app.Application
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.repositories.ContestRepository
import io.reactivex.disposables.CompositeDisposable

private const val CONTEST_TYPE_ONLINE = "online"

internal val CONTEST_TYPE_RADIO = "radio"

class ContestViewModel(
  app: Application,
  private val contestRepository: ContestRepository,
  private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app, compositeDisposable) {

  val loadAllContestsSuccessEvent = SingleLiveEvent<HashMap<String, ArrayList<ContestItem>>>()
  val loadFailedEvent = SingleLiveEvent<ErrorResource>()

  fun loadAllContests() {
    compositeDisposable.add(
      contestRepository.getAllContests()
        .subscribe(
          { result ->
            if (result.body()?.data.isNullOrEmpty()) {
              loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
            } else {
              loadAllContestsSuccessEvent.value = getContestsSplitByType(result.body()?.data!!)
            }
          },
          { error ->
            loadFailedEvent.value = ErrorResource.getErrorFromThrowable(error)
          }
        )
    )
  }

  /**
   * Groups contests by contestType and keeps the input order inside each list, for example [radio
   * A, online B, radio C] gives radio:[A, C] and online:[B].
   */
  private fun getContestsSplitByType(allContests: List<ContestItem>): HashMap<String, ArrayList<ContestItem>> {
    val contestsMap = HashMap<String, ArrayList<ContestItem>>()

    allContests.forEach { item ->
      val contestList = contestsMap[item.contestType] ?: arrayListOf()
      contestList.add(item)
      contestsMap[item.contestType] = contestList
    }

    return setRadioTypeFirstInMap(contestsMap)
  }

  /**
   * A HashMap has no fixed order, so entries are copied into a LinkedHashMap: "radio" first, then
   * the other types in HashMap iteration order, e.g. {online, radio} becomes radio, online. The
   * LinkedHashMap is returned as a HashMap and still keeps that order.
   */
  private fun setRadioTypeFirstInMap(
    contestsMap: HashMap<String, ArrayList<ContestItem>>
  ): HashMap<String, ArrayList<ContestItem>> {
    val orderedMap = LinkedHashMap<String, ArrayList<ContestItem>>()

    contestsMap.keys.forEach { contestType ->
      if (contestType == CONTEST_TYPE_RADIO) {
        orderedMap[contestType] = contestsMap[contestType]!!
      }
    }

    contestsMap.keys.forEach { contestType ->
      if (contestType != CONTEST_TYPE_RADIO) {
        orderedMap[contestType] = contestsMap[contestType]!!
      }
    }

    return orderedMap
  }
}
