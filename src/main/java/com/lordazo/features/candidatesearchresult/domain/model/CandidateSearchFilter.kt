/*
 * Models a search filter as five lists of checkable options: sort, job type, experience, location
 * and date posted. populate() builds the default set, copy() gives a deep copy that can be edited
 * apart from the source, and hasFilters() reports whether anything is checked for a given
 * FilterState. Both the filter and each FilterItem implement Parcelable by hand, so they can be
 * written to and rebuilt from a Parcel. The write side and the read side must keep the same field
 * order. Items are mutable through isChecked and the list vars, so any code holding the same
 * instance sees every change.
 */
package com.lordazo.features.candidatesearchresult.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lordazo.R
import app.types.DateRangeFilter
import app.types.EmploymentType
import app.types.ExperienceRange
import app.types.JobLocation
import app.types.SortOrder
import app.candidate.ui3.FilterState
import java.util.UUID

/**
 * Equality compares all five lists item by item, and each FilterItem carries an id. Two filters
 * built by separate populate() calls are therefore never equal, even when the same options are
 * checked.
 */
data class CandidateSearchFilter(
    var sort: List<FilterItem>,
    var jobType: List<FilterItem>,
    var experience: List<FilterItem>,
    var location: List<FilterItem>,
    var datePosted: List<FilterItem>,
) : Parcelable {
    companion object {
        /**
         * Builds a fresh default filter where only RELEVANCE in sort and ANY_TIME in datePosted
         * start checked. Because hasFilters(ALL) ignores those two lists, it returns false for
         * this result. Every call creates new random item ids. List order set here is kept by
         * copy() and by parceling.
         */
        fun populate(): CandidateSearchFilter {
            return CandidateSearchFilter(
                sort =
                    listOf(
                        FilterItem(
                            option = SortOrder.RELEVANCE.value,
                            localizedOption = R.string.relevance,
                            isChecked = true,
                        ),
                        FilterItem(
                            option = SortOrder.NEWEST.value,
                            localizedOption = R.string.newest,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = SortOrder.POPULARITY.value,
                            localizedOption = R.string.popularity,
                            isChecked = false,
                        ),
                    ),
                jobType =
                    listOf(
                        FilterItem(
                            option = EmploymentType.PERMANENT.value,
                            localizedOption = R.string.permanent,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = EmploymentType.CONTRACT.value,
                            localizedOption = R.string.contract,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = EmploymentType.PART_TIME.value,
                            localizedOption = R.string.part_time,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = EmploymentType.FREELANCE.value,
                            localizedOption = R.string.freelance,
                            isChecked = false,
                        ),
                    ),
                experience =
                    listOf(
                        FilterItem(
                            option = ExperienceRange.LESS_THAN_A_YEAR.value,
                            localizedOption = R.string.less_than_a_year,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = ExperienceRange.ONE_TO_THREE_YEARS.value,
                            localizedOption = R.string.one_to_threee_years,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = ExperienceRange.THREE_TO_FIVE_YEARS.value,
                            localizedOption = R.string.three_to_five_years,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = ExperienceRange.FIVE_TO_TEN_YEARS.value,
                            localizedOption = R.string.five_to_ten_years,
                            isChecked = false,
                        ),
                    ),
                location =
                    listOf(
                        FilterItem(
                            option = JobLocation.CENTRAL.value,
                            localizedOption = R.string.central,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.NORTH.value,
                            localizedOption = R.string.north,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.SOUTH.value,
                            localizedOption = R.string.south,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.EAST.value,
                            localizedOption = R.string.east,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.WEST.value,
                            localizedOption = R.string.west,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.NORTH_EAST.value,
                            localizedOption = R.string.north_east,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.REMOTE.value,
                            localizedOption = R.string.remote,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.MULTIPLE_LOCATIONS.value,
                            localizedOption = R.string.multiple_locations,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = JobLocation.OTHERS.value,
                            localizedOption = R.string.others,
                            isChecked = false,
                        ),
                    ),
                datePosted =
                    listOf(
                        FilterItem(
                            option = DateRangeFilter.PAST_TWENTY_FOUR_HOURS.value,
                            localizedOption = R.string.past_24_hours,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = DateRangeFilter.PAST_WEEK.value,
                            localizedOption = R.string.past_week,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = DateRangeFilter.PAST_MONTH.value,
                            localizedOption = R.string.past_month,
                            isChecked = false,
                        ),
                        FilterItem(
                            option = DateRangeFilter.ANY_TIME.value,
                            localizedOption = R.string.any_time,
                            isChecked = true,
                        ),
                    ),
            )
        }

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<CandidateSearchFilter> {
                // Reads the five lists in the order writeToParcel writes them, each as an int
                // count followed by that many FilterItems. A default filter from populate() comes
                // back with counts 3, 4, 4, 9 and 4. A negative count reads no items, since repeat
                // then runs zero times. Any mismatch in order shifts every later read.
                override fun createFromParcel(source: Parcel): CandidateSearchFilter {
                    val sort = mutableListOf<FilterItem>()
                    repeat(source.readInt()) {
                        sort.add(FilterItem.CREATOR.createFromParcel(source))
                    }

                    val jobType = mutableListOf<FilterItem>()
                    repeat(source.readInt()) {
                        jobType.add(FilterItem.CREATOR.createFromParcel(source))
                    }

                    val experience = mutableListOf<FilterItem>()
                    repeat(source.readInt()) {
                        experience.add(FilterItem.CREATOR.createFromParcel(source))
                    }

                    val location = mutableListOf<FilterItem>()
                    repeat(source.readInt()) {
                        location.add(FilterItem.CREATOR.createFromParcel(source))
                    }

                    val datePosted = mutableListOf<FilterItem>()
                    repeat(source.readInt()) {
                        datePosted.add(FilterItem.CREATOR.createFromParcel(source))
                    }

                    return CandidateSearchFilter(
                        sort = sort,
                        jobType = jobType,
                        experience = experience,
                        location = location,
                        datePosted = datePosted,
                    )
                }

                // Lets the framework allocate a typed array of filters; every slot starts as null.
                override fun newArray(size: Int): Array<CandidateSearchFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /** Copies every filter item, so the new filter can be changed without touching this one. */
    fun copy(): CandidateSearchFilter {
        // Item copies keep their ids, so the copy equals this filter until an isChecked flag
        // changes on one side. The new lists are separate, so reassigning or rechecking in the
        // copy leaves this filter untouched.
        return CandidateSearchFilter(
            sort = sort.map { it.copy() },
            jobType = jobType.map { it.copy() },
            experience = experience.map { it.copy() },
            location = location.map { it.copy() },
            datePosted = datePosted.map { it.copy() },
        )
    }

    /**
     * Writes each list as its size followed by its items, in the order sort, jobType, experience,
     * location, datePosted. createFromParcel relies on exactly this order. The flags value is
     * passed through unchanged to every item.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            writeInt(sort.size)
            sort.forEach { it.writeToParcel(dest, flags) }

            writeInt(jobType.size)
            jobType.forEach { it.writeToParcel(dest, flags) }

            writeInt(experience.size)
            experience.forEach { it.writeToParcel(dest, flags) }

            writeInt(location.size)
            location.forEach { it.writeToParcel(dest, flags) }

            writeInt(datePosted.size)
            datePosted.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * No file descriptors or other special objects are written, so the contents bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** Whether any item is checked in the lists for [caller]; ALL looks at job type, experience and location only. */
    fun hasFilters(caller: FilterState): Boolean {
        // Each FilterState maps to one list, tested with any { it.isChecked }, so an empty list
        // gives false. Any FilterState value not named here falls to else and also gives false.
        // For example, after populate() with only PART_TIME then checked, ALL and JOB_TYPE return
        // true while EXPERIENCE and LOCATION return false.
        return when (caller) {
            FilterState.ALL -> {
                return (
                    jobType.any { it.isChecked } ||
                        experience.any { it.isChecked } ||
                        location.any { it.isChecked }
                )
            }
            FilterState.JOB_TYPE -> jobType.any { it.isChecked }
            FilterState.EXPERIENCE -> experience.any { it.isChecked }
            FilterState.LOCATION -> location.any { it.isChecked }
            else -> false
        }
    }

    /**
     * One checkable option. option holds the value property of an app.types enum, localizedOption
     * is an Android string resource id for its label, and isChecked is the only mutable field. id
     * defaults to a new random UUID string, so items differ by id unless one is passed in.
     */
    data class FilterItem(
        val id: String = UUID.randomUUID().toString(),
        val option: String,
        val localizedOption: Int,
        var isChecked: Boolean,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<FilterItem> {
                    // Reads id, option, localizedOption and the check flag in the order
                    // writeToParcel writes them, and treats any non-zero int as checked. The
                    // stored id is passed in, so an item keeps its identity across a parcel round
                    // trip. The !! throws NullPointerException if the parcel holds a null where a
                    // string is expected.
                    override fun createFromParcel(source: Parcel): FilterItem {
                        return FilterItem(
                            source.readString()!!,
                            source.readString()!!,
                            source.readInt(),
                            source.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<FilterItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Passes the existing id instead of letting a new UUID be drawn. The result is a separate
         * object that is equal to the original, and its isChecked can change without affecting the
         * source.
         */
        fun copy(): FilterItem {
            return FilterItem(id, option, localizedOption, isChecked)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.apply {
                writeString(id)
                writeString(option)
                writeInt(localizedOption)
                // The Boolean is stored as int 1 or 0, which createFromParcel reads back with !=
                // 0.
                writeInt(if (isChecked) 1 else 0)
            }
        }
    }
}
