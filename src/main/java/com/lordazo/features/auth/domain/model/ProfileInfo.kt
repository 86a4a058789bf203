/*
 * Pairs a profileType string with three nullable profile slots; nothing here ties the type to
 * which slot is set.
 */
package com.lordazo.features.auth.domain.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.staffprofile.domain.model.StaffProfile

data class ProfileInfo(
    val profileType: String,
 
    val associateData: StaffProfile?, 
    
    val managerData: ManagerProfile?, 
  
    val candidateData: CandidateProfile?, 
    
)
