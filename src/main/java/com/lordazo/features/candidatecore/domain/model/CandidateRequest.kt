/*
 * Holds a candidate's identity, contact, address, nationality, emergency-contact, declaration,
 * attachment and job-category data as one mutable JSON body, along with first-login and
 * citizenship flags; every field is nullable and defaults to null, so callers can fill only what
 * they have.
 */
package com.lordazo.features.candidatecore.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time; by default Moshi leaves null properties
 * out of the JSON it writes.
 */
@JsonClass(generateAdapter = true)
data class CandidateRequest(
    var identityType: String? = null,
    var identityNumber: String? = null,
    var name: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var phoneNumberPrefix: String? = null,
    var profilePic: AttachmentRequest? = null,
    var country: String? = null,
    var zipCode: String? = null,
    var mailingAddress1: String? = null,
    var mailingAddress2: String? = null,
    var nationality: String? = null,
    var emergencyContacts: List<AssociateRequest.EmergencyContactRequest>? = null,
    var declaration: List<CandidateProfile.Declaration>? = null,
    var attachmentsDatas: List<AttachmentRequest>? = null,
    var deletedAttachments: List<String>? = null,

    var jobCategoryIds: List<String>? = null,
    var isFirstLogin: Boolean? = null,
    var holdCitizenship: Boolean? = null,
)
