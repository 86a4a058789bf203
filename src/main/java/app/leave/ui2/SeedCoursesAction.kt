/*
 * Builds seven sample training courses in memory and hands them back through the reference holder
 * passed in. Each course is built from the bottom up: Module values first, then a CourseContent
 * that lists those modules in order, then a Course that wraps the content with an id, schedule
 * strings, a type, progress, remarks and a status. Nothing is read from outside. All text, links
 * and schedule values are literals, and ids come from random UUIDs, so two calls give equal
 * content with different ids. The only side effect is the single assignment to the holder's
 * element at the end, after every course has been built.
 */
package app.leave.ui2

import app.types.CourseType
import com.lordazo.features.stafftraining.domain.Course
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Fills [courses] with the built-in sample training courses, internal and external.
 */
fun seedCourses(courses: Ref.ObjectRef<List<Course>>) {
    // First module of the anti-money-laundering course, with kind "Images". The first four
    // arguments are positional: title, kind string, body text, then a number that is 1 here and
    // matches the module's place in the content's list. The body is an ordinary escaped string, so
    // it keeps a leading newline and a trailing newline followed by a run of indentation spaces.
    // Anything that prints it without trimming shows a blank first line. Video gets three empty
    // strings rather than being left out, so every module here carries a Video object. The one
    // Image has an empty first field and non-empty second and third fields.
    val module = Course.CourseContent.Module(
        "Module 1 - AML Overview & Laws",
        "Images",
        "\nAnti-Money Laundering (AML) encompasses a set of laws, regulations, and procedures aimed at preventing criminals from disguising illegally obtained funds as legitimate income.\n                                        ",
        1,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(
            Course.CourseContent.Module.Image(
                "",
                "https://drive.usercontent.google.com/download?id=1FkwtFP89vaUIAAOD6RzLm0J6U_iwx8B9",
                "Decoding the AML Risk Management Framework"
            )
        )
    )
    // A "Text" module with number 2 and an empty images list. Its numbered stages and red-flag
    // list are laid out only with "\n" escapes inside one string. A view that collapses line
    // breaks would run the items together. The video is again the all-empty placeholder, as on
    // every module whose kind is not "Video".
    val module1 = Course.CourseContent.Module(
        "Module 2 - Recognizing Money Laundering Activities",
        "Text",
        "\nIdentifying the common methods and red flags associated with money laundering is essential for detection and prevention.\n                                \nMoney laundering typically involves three stages:\n1. Placement:\nIntroducing illicit funds into the financial system, often by breaking up large amounts into smaller, less conspicuous sums (structuring) or co-mingling with legitimate funds.\n\n2. Layering:\nConcealing the source of the funds through a series of complex transactions, such as transfers between accounts, changing currencies, or investing in financial instruments.\n\n3. Integration:\nIntegrating the laundered funds back into the economy as seemingly legitimate assets, which may involve purchasing real estate, luxury goods, or business investments.\n                                \nCommon Red Flags:\n1. Transactions that are inconsistent with a customer's known legitimate business activities.\n2. Reluctance to provide information about the source of funds or the nature of a business.\n3. Structuring transactions to evade reporting thresholds.\n4. Use of multiple accounts without a clear business rationale.\n5. Frequent international transfers to or from high-risk jurisdictions.\n                                        ",
        2,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Third module, number 3. Its body ends with a bare "\n", while the first two end with a
    // newline plus spaces. Trailing whitespace therefore differs from module to module, and a
    // length or equality check on bodies is sensitive to it. Sub-items use a leading "- " inside
    // numbered points, again formed only with newline escapes.
    val module2 = Course.CourseContent.Module(
        "Module 3 - Compliance & Preventive Measures",
        "Text",
        "\nImplementing robust compliance programs and preventive measures is vital to mitigate the risk of money laundering.\n                                \n1. Internal Policies and Procedures:\nDevelop and enforce clear guidelines for detecting and reporting suspicious activities, ensuring they are aligned with current laws and regulations.\n                                \n2. Employee Training:\nConduct regular training sessions to keep staff informed about AML regulations, emerging trends, and red flags.\n                                \n3. Customer Due Diligence (CDD):\nImplement procedures to verify the identity of clients, understand their business activities, and assess their risk profiles. This includes:\n- Know Your Customer (KYC):\nCollecting and verifying information about a customer's identity and financial activities.\n                                \n- Enhanced Due Diligence (EDD):\nApplying additional scrutiny to high-risk customers, such as politically exposed persons (PEPs) or those from high-risk jurisdictions.\n                                \n4. Transaction Monitoring:\nUtilize automated systems to monitor transactions for unusual patterns or activities that may indicate money laundering.\n                                \n5. Record Keeping:\nMaintain detailed records of transactions, customer interactions, and compliance efforts for a specified period, as required by law.\n                                \n6. Independent Audits:\nRegularly review and assess the effectiveness of the AML program through independent audits, ensuring continuous improvement.\n                                \nImplementing these measures fosters a culture of compliance and helps protect the organization from legal and reputational risks.\n",
        3,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    val module3 = Course.CourseContent.Module(
        "Module 4 - Reporting Obligations",
        "Text",
        "\nUnderstanding and fulfilling reporting obligations are critical components of an effective AML program.\n                                \nEmployees must be aware of their responsibilities to report suspicious activities to the appropriate authorities. In Singapore, the Suspicious Transaction Reporting Office (STRO), a department under the Commercial Affairs Department (CAD) of the Singapore Police Force, serves as the central agency for receiving and analyzing financial intelligence relating to suspected criminal conduct, including money laundering and terrorism financing.\n                                \nKey Reporting Requirements:\n1. Suspicious Transaction Reports (STRs):\nFinancial institutions and other reporting entities such as casinos, lawyers, accountants, and real estate agents are required to submit STRs when they identify transactions suspected to be linked to criminal activity. This may include transactions that are unusually large, inconsistent with the customer\u2019s profile, or conducted in a suspicious manner. Entities are obligated to report even if the transaction was not completed.\n                                \n2. Cash Transaction Reports (CTRs):\nUnder the Corruption, Drug Trafficking and Other Serious Crimes (Confiscation of Benefits) Act, certain entities such as pawnbrokers, precious stones and metals dealers must file CTRs when handling cash transactions exceeding SGD 20,000. This requirement helps in detecting bulk cash movements that could be associated with laundering activities.\n                                \n3. Cross-Border Movement of Cash Reports:\nTravellers entering or leaving Singapore with physical currency or bearer negotiable instruments exceeding SGD 20,000 (or equivalent in foreign currency) must declare this to Singapore Customs under the Cross-Border Cash Reporting Regime. This applies to both individuals and entities engaged in large-value currency transport, which may be vulnerable to misuse for illicit finance.\n                                \nFailure to comply with these reporting obligations can lead to significant penalties, including criminal prosecution, regulatory sanctions, and reputational damage. Therefore, employees must be adequately trained to identify red flags and act in accordance with the AML/CFT guidelines issued by the Monetary Authority of Singapore (MAS)\n",
        4,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // The only "Video" module in this course, placed last with number 5. Its Video holds an empty
    // first field, an embed-style address second, and a title third that repeats the title quoted
    // in the body. The body writes \$ so the dollar sign stays literal. In a Kotlin string an
    // unescaped $ followed by an identifier start would begin a template; before a digit it would
    // already be literal, so the escape only makes that explicit.
    val module4 = Course.CourseContent.Module(
        "Module 5 - Case Studies",
        "Video",
        "\nReal-world case studies help illustrate how money laundering occurs, the consequences for failing to detect it, and the effectiveness of strong compliance systems in preventing illicit activity.\n                                \nA notable case is described in the \"Singapore's Biggest Ever Money Laundering Case: How Does It Affect Me?\" video that investigates Singapore's largest money laundering case, where authorities seized assets exceeding S\$2.8 billion. The episode examines the intricacies of the case, the mechanisms employed by criminals to launder money, and the broader implications for Singapore's financial system and its citizens.\n",
        5,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video(
            "",
            "https://www.youtube.com/embed/RPPiQWCaDuQ",
            "Singapore's Biggest Ever Money Laundering Case: How Does It Affect Me?"
        ),
        images = emptyList()
    )
    // Groups the five modules above in display order 1 to 5. Unlike the other internal courses,
    // whose subtitle is "Introduction", this subtitle repeats the first module's topic. The
    // modules list is made with mutableListOf, so code holding this Course can add, drop or
    // reorder modules after seeding without building a new CourseContent. The trailing comma after
    // the last element is legal Kotlin and changes nothing.
    val content = Course.CourseContent(
        bannerImage = "",
        courseSubtitle = "AML Overview & Laws",
        courseDescription = "\nThis course aims to provide knowledge on money laundering activities, detection, prevention, and regulatory compliance.\n",
        modules = mutableListOf(
            module,
            module1,
            module2,
            module3,
            module4,
        )
    )
    // Wraps the content in a Course. The id is UUID.randomUUID().toString(), a fresh random
    // 36-character string on every call, so ids never repeat across reseeds and cannot be used to
    // match a course from an earlier run. Start and end are timestamp strings with milliseconds
    // and a fixed offset, stored as String. Two values in this exact format and offset sort
    // correctly as plain text, but any date arithmetic needs parsing first. This short
    // courseDescription is separate from the longer, newline-wrapped one inside the content.
    val course = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "Provide knowledge on money laundering activities, detection, prevention, and regulatory compliance",
        courseName = "Anti-Money Laundering (AML)",
        startDate = "2025-03-25T00:00:00.000+07:00",
        endDate = "2025-04-10T00:00:00.000+07:00",
        courseType = "Internal Course",
        courseProgress = 0,
        bannerImage = "",
        course = content,
        employeeRemarks = "",
        status = "Scheduled"
    )
    // Opens the data-leak course with the same shape as the first AML module: kind "Images",
    // number 1, one Image with an empty first field, and a body that ends with a newline and
    // spaces. Numbering restarts at 1 for each course, so the number is unique only within its own
    // modules list, not across all seeded modules.
    val module5 = Course.CourseContent.Module(
        "Module 1 - Data Leakage & Risks",
        "Images",
        "\nData leakage is the unauthorized transmission of sensitive organizational data outside its secure and controlled environment. This module explains data leakage, explores the extensive risks associated, and highlights potential organizational impacts.\n\nData leakage poses significant risks, affecting organizations financially, legally, operationally, and reputationally. A single leak can compromise confidential customer information, trade secrets, intellectual property, or financial records.\n\nDetailed risks include:\n1. Financial Losses:\nBreaches can lead to direct financial losses due to penalties, fines, legal costs, and loss of business. Regulatory bodies worldwide have introduced stringent fines to penalize inadequate data security practices.\n\n2. Reputational Damage:\nLoss of trust from customers, partners, and the public can severely impact brand reputation, affecting long-term relationships and market positioning. For instance, companies facing major breaches (e.g., Facebook, Equifax) often see prolonged reputational damage and consumer mistrust.\n\n3. Operational Disruption:\nData leaks and breaches require immediate response and resource allocation, disrupting normal business operations and productivity. It diverts management attention, technical resources, and incurs unexpected costs.\n\n4. Legal and Regulatory Consequences:\nNon-compliance with regulations such as Singapore\u2019s Personal Data Protection Act (PDPA), Europe's GDPR, or the U.S.\u2019s HIPAA can lead to serious penalties, litigation, and even operational suspensions.\n                                        ",
        1,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(
            Course.CourseContent.Module.Image(
                "",
                "https://drive.usercontent.google.com/download?id=1IZdIiQw24cB_NLFc5KlDIAuVkLYu3tB8",
                "How Data Breaches Impact Company Reputation"
            )
        )
    )
    // Number 2 of the data-leak course, kind "Text", with no images and the empty video
    // placeholder. Section headings and numbered items share the same newline-only layout, so the
    // headings have no markup that tells them apart from list lines.
    val module6 = Course.CourseContent.Module(
        "Module 2 - Sources & Channels of Data Leaks",
        "Text",
        "\nThis module provides comprehensive insights into the sources (internal/external) and channels through which organizational data leaks typically occur, enhancing participants' ability to identify vulnerabilities proactively.\n                                \nData leaks originate from both internal and external sources, with multiple channels amplifying risks:\nInternal Sources:\n1. Accidental Leaks: Employees accidentally sharing confidential data through incorrect emails, misplaced devices, or inadequate security awareness.\n2. Intentional Misconduct: Malicious insiders purposefully leaking information for personal gain, revenge, or sabotage.\n3. Weak Internal Controls: Poorly secured servers, databases, and employee access protocols.\n\nExternal Sources:\n1. Cyberattacks: Malware, phishing, ransomware attacks aimed at extracting sensitive data.\n2. Third-party Vulnerabilities: Outsourced service providers, contractors, or vendors mishandling or inadequately securing sensitive data entrusted to them.\n\nCommon Channels of Leaks:\n1. Emails and attachments sent externally.\n2. Use of unauthorized cloud services and public storage solutions.\n3. Lost, stolen, or unsecured laptops, USB drives, or mobile devices.\n4. Social media platforms, instant messaging, and collaborative platforms lacking secure controls.\n                                        ",
        2,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    val module7 = Course.CourseContent.Module(
        "Module 3 - Data Security Best Practices",
        "Text",
        "\nThis module outlines proven cybersecurity best practices to protect organizational data, including technical safeguards, behavioral guidelines, and policy-driven measures critical for preventing data leakage incidents.\n                                \nData protection requires the adoption of best practices across technical systems, employee behaviors, and organizational policies:\n1. Password and Access Management:\n- Implement strong password policies (complex passwords, regular updates).\n- Use multi-factor authentication (MFA) to enhance login security.\n- Employ secure password management tools.\n\n2. Communication Security:\n- Encrypt sensitive data during transfer and storage.\n- Avoid using unsecured channels for sensitive information, particularly email, social media, or public Wi-Fi.\n- Implement Data Loss Prevention (DLP) systems that detect and prevent unauthorized data transfers.\n\n3. Device and Endpoint Security:\n- Maintain updated antivirus and anti-malware software on all devices.\n- Regularly update software, operating systems, and security patches.\n- Secure mobile devices through encryption and remote wiping capabilities in case of theft or loss.\n\n4. Access Control and Privilege Management:\n- Enforce the principle of least privilege, granting employees only essential data access.\n- Regularly review and update user access permissions and privileges.\n\n5. Training and Awareness:\n- Conduct regular cybersecurity awareness training.\n- Educate employees on recognizing and reporting suspicious activities or attempts at unauthorized access.\n\n6. Compliance and Regulatory Adherence:\n- Ensure strict compliance with local and international data protection laws, such as PDPA (Singapore), GDPR (EU), or HIPAA (U.S.).\n",
        3,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Number 4, kind "Text". Like every module in this file, its fifth positional argument is an
    // empty string, and its sixth and documentsLocalAttachments are empty lists. No seeded module
    // carries attachments.
    val module8 = Course.CourseContent.Module(
        "Module 4 - Incident Reporting",
        "Text",
        "\nIncident reporting involves systematically identifying, documenting, and promptly communicating data leak events, enabling swift and effective organizational responses to cybersecurity breaches.\n                                \nIncident reporting must be quick, thorough, and systematic to minimize harm:\n1. Immediate Response:\nReport immediately to cybersecurity or compliance personnel when suspicious activities or breaches occur.\n\n2. Detailed Documentation:\nDocument specifics including incident details, types of compromised data, affected individuals, date and time, and preliminary actions taken.\n\n3. Coordination and Cooperation:\nFully cooperate with IT security, legal, and compliance teams, facilitating timely incident management.\n\n4. Follow-Up Procedures:\n- Participate actively in investigations, corrective actions, and post-incident reviews.\n- Identify learnings to improve future security measures and response capabilities.\n\nProper incident reporting is essential to reduce further data leakage, regulatory risks, and reputational impacts.\n",
        4,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    val module9 = Course.CourseContent.Module(
        "Module 5 - Case Studies",
        "Video",
        "\nTo underscore the critical importance of data leak prevention and cybersecurity, participants will explore a compelling case study featured on Biztech\u2019s APAC Cyber Security show. This video delves deeply into the escalating cybersecurity challenges faced by Singapore, renowned globally as a hub for finance, technology, and innovation. Highlighted in the case study are recent high-profile incidents, including the significant data breach at Marina Bay Sands Casino, the disruptive Distributed Denial of Service (DDoS) attacks targeting Singapore\u2019s healthcare institutions, and the widely publicized service outage at DBS and Citibank. These real-world examples illustrate the profound consequences of cybersecurity vulnerabilities, emphasizing the urgent need for proactive defense strategies and robust data protection frameworks.\n",
        5,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video(
            "",
            "https://www.youtube.com/embed/irENzDqmEJM",
            "Cyber Threats in Singapore: Data Breaches, DDoS Attacks, and System Outages"
        ),
        images = emptyList()
    )
    // Content for the data-leak course. It uses the subtitle "Introduction" and a description
    // wrapped in leading and trailing newlines, like the other internal contents. The banner image
    // is empty here and on the Course, so neither level supplies a picture.
    val content1 = Course.CourseContent(
        bannerImage = "",
        courseSubtitle = "Introduction",
        courseDescription = "\nIn today's digital world, protecting sensitive data is critical. This course provides essential knowledge and best practices to prevent data leaks and strengthen cybersecurity. Participants will learn how to identify risks, implement security measures, and safeguard organizational data from cyber threats.\n",
        modules = mutableListOf(
            module5,
            module6,
            module7,
            module8,
            module9,
        )
    )
    // Second internal course, scheduled with progress 0 and empty remarks, the same starting state
    // as the AML course. It gets its own random id from a separate randomUUID call, and its start
    // string is the same as the whistleblowing course's.
    val course1 = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "Train participants on data leak prevention and protection of organizational data",
        courseName = "Preventing Data Leak and Cyber Security",
        startDate = "2025-03-20T00:00:00.000+07:00",
        endDate = "2025-04-15T00:00:00.000+07:00",
        courseType = "Internal Course",
        courseProgress = 0,
        bannerImage = "",
        course = content1,
        employeeRemarks = "",
        status = "Scheduled"
    )
    // First whistleblowing module, kind "Images", number 1. Several sentences end with a space
    // before the "\n", so the stored text has trailing spaces inside the paragraph as well as the
    // indentation run at the very end.
    val module10 = Course.CourseContent.Module(
        "Module 1 - Introduction to Whistleblowing",
        "Images",
        "\nWhistleblowing refers to the act of reporting unethical behavior, misconduct, or illegal activities within an organization. It serves as a critical mechanism for upholding transparency, accountability, and ethical standards. By reporting wrongdoing, whistleblowers help organizations identify and address issues that could harm their reputation, financial standing, or stakeholder trust. \n\nWhistleblowers can be employees, contractors, suppliers, or other stakeholders who become aware of activities such as fraud, corruption, safety violations, or any actions that contravene company policies or legal regulations. Encouraging a culture where individuals feel safe to report misconduct is essential for fostering an ethical work environment.\n                                        ",
        1,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(
            Course.CourseContent.Module.Image(
                "",
                "https://drive.usercontent.google.com/download?id=16t1ucRQfdRCQE0N-p1oJihHg1CmubVX1",
                "Whistle Blower Illustration"
            )
        )
    )
    // Number 2, kind "Text". The body again has a space before many line breaks. Code that
    // compares lines after splitting on "\n" sees those trailing spaces unless it trims each line.
    val module11 = Course.CourseContent.Module(
        "Module 2 - Reporting Procedures",
        "Text",
        "\nDetailed guidance on how to report misconduct, including the channels available and the information required.\n                                \nEffective reporting procedures are vital to ensure that concerns are addressed promptly and appropriately. Organizations should establish clear, accessible channels for whistleblowers to report issues. These channels may include: \n1. Internal Reporting Mechanisms: Dedicated hotlines, email addresses, or online portals managed by the organization's compliance or ethics department. \n2. External Reporting Mechanisms: Regulatory bodies, law enforcement agencies, or third-party organizations specializing in handling whistleblower reports. \n\nWhen making a report, whistleblowers should provide as much detail as possible to facilitate a thorough investigation. This includes: \n- Description of the Misconduct: Clear and concise details of the alleged wrongdoing. \n- Individuals Involved: Names and positions of those implicated. \n- Dates and Times: When the incident(s) occurred. \n- Supporting Evidence: Documents, emails, or other materials that substantiate the claim. \n\nIt's important to note that while anonymous reporting is often permitted, providing contact information can assist investigators in seeking clarification and additional details, thereby enhancing the effectiveness of the investigation.\n                                        ",
        2,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // This course's "Video" module sits in the middle at number 3, not last as in the first two
    // courses. Position in the list therefore does not tell a module's kind. The body is a single
    // short sentence, and the substance sits in the Video's embed address and title.
    val module12 = Course.CourseContent.Module(
        "Module 3 - Whistleblower Protection",
        "Video",
        "\nAn exploration of the protections afforded to whistleblowers to safeguard them from retaliation.\n",
        3,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video(
            "",
            "https://www.youtube.com/embed/DwWLy-KLrVQ",
            "Are whistleblowers protected in Singapore? | Deep Dive podcast"
        ),
        images = emptyList()
    )
    // Number 4, kind "Text". Employee and management duties are two titled groups, each numbered
    // from 1, inside one body string.
    val module13 = Course.CourseContent.Module(
        "Module 4 - Responsibilities and Ethical Duties",
        "Text",
        "\nUnderstanding the ethical obligations of employees and management in fostering a culture that supports whistleblowing.\n                                \nPromoting an ethical workplace culture requires the commitment of both employees and management. \n\nEmployee Responsibilities:\n1. Adherence to Policies: Understand and comply with the organization's code of conduct and whistleblowing policies. \n2. Reporting Misconduct: Report any observed unethical or illegal activities promptly and in good faith. \n3. Confidentiality: Maintain the confidentiality of the investigation process to protect all parties involved. \n\nManagement Responsibilities:\n1. Establish Clear Policies: Develop and communicate comprehensive whistleblowing policies. \n2. Foster an Open Culture: Encourage open dialogue and assure employees that reports of misconduct will be taken seriously. \n3. Protect Whistleblowers: Implement measures to protect whistleblowers from retaliation and address any such incidents promptly.\n",
        4,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Last whistleblowing module, number 5. It is kind "Text" even though it covers case examples,
    // so its content has no video or image. The body writes \$ before an amount so the dollar sign
    // stays literal rather than starting a string template.
    val module14 = Course.CourseContent.Module(
        "Module 5 - Real-world Examples",
        "Text",
        "\nThis module examines real-world whistleblowing cases, both globally and within Singapore, to illustrate the impact of whistleblowing on organizational integrity and public trust.\n                                \nReal-world cases of whistleblowing provide valuable insights into the significance of ethical reporting and the profound effects it can have on organizations and society. \n\nGlobal Example: Edward Snowden and the NSA Surveillance\n\nIn 2013, Edward Snowden, a former contractor for the National Security Agency (NSA), disclosed classified information revealing extensive global surveillance programs conducted by the NSA. His revelations sparked international debates about privacy, security, and government transparency. Snowden faced charges under the Espionage Act and sought asylum in Russia, where he remains. This case underscores the complex balance between national security and individual privacy rights. \n\nSingaporean Example: Keppel Offshore & Marine Corruption Scandal\n\nIn 2017, Keppel Offshore & Marine, a Singapore-based company, was involved in a corruption scandal where it was found to have paid bribes to secure contracts in Brazil. The company agreed to pay a \$422 million fine as part of a global resolution with authorities in the United States, Brazil, and Singapore. This case highlighted the importance of robust internal controls and the consequences of unethical business practices.\n\nKey Takeaways:\n1. Courage and Consequences: Whistleblowers often face significant personal and professional risks, including legal action, exile, or job loss. \n2. Catalysts for Change: Whistleblowing can lead to substantial reforms, increased transparency, and heightened public awareness about critical issues. \n3. Organizational Accountability: These cases emphasize the necessity for organizations to establish ethical practices and effective internal reporting mechanisms to prevent misconduct.\n",
        5,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Five modules in order 1 to 5, with the video module third. Like every seeded content, the
    // list is built fresh on each call, so changes made to it do not carry over to a later
    // seeding.
    val content2 = Course.CourseContent(
        bannerImage = "",
        courseSubtitle = "Introduction",
        courseDescription = "\nThis course encourages ethical reporting by explaining whistleblowing procedures, protections, and responsibilities. Participants will learn how to identify misconduct, report concerns safely, and understand the legal and ethical frameworks that protect whistleblowers.\n",
        modules = mutableListOf(
            module10,
            module11,
            module12,
            module13,
            module14,
        )
    )
    // Whistleblowing course. It starts scheduled with progress 0. Its end string differs from the
    // data-leak course's, while the start strings match.
    val course2 = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "Encourage ethical reporting, explain whistleblowing procedures, protections, and responsibilities",
        courseName = "Whistleblowing",
        startDate = "2025-03-20T00:00:00.000+07:00",
        endDate = "2025-04-20T00:00:00.000+07:00",
        courseType = "Internal Course",
        courseProgress = 0,
        bannerImage = "",
        course = content2,
        employeeRemarks = "",
        status = "Scheduled"
    )
    // This is the only module of type "Scorm", and the only one that sets scormLink. Its body holds
    // just a newline and spaces. Its images list is not empty: it holds one Image whose three
    // fields are all empty strings, so a check such as images.isEmpty() returns false for it.
    val module15 = Course.CourseContent.Module(
        "The Prevent Duty in Higher Education: An Introduction",
        "Scorm",
        "\n                                        ",
        1,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(Course.CourseContent.Module.Image("", "", "")),
        scormLink = "https://lms.example/course/view.php?id=9"
    )
    // First lesson of the fraud course after the Scorm entry. Its title says "Module 1", but its
    // number is 2 because the Scorm module already takes 1. Across this course the number follows
    // the position in the modules list, not the label in the title. Kind is "Images", with one
    // Image set up like the other image modules.
    val module16 = Course.CourseContent.Module(
        "Module 1 - Understanding Fraud",
        "Images",
        "\nFraud is a deliberate act of deception intended for personal or financial gain. It can manifest in various forms, such as falsifying documents, embezzlement, or misrepresentation of information. The impact of fraud is substantial, leading to financial losses, reputational damage, and legal consequences for organizations.\n\nKey aspects to understand about fraud include:\nDefinition and Elements: Fraud typically involves a false representation of a material fact, knowledge of its falsity, intent to deceive, and resulting injury or loss.\n\nThe Fraud Triangle: This model explains the three factors that lead individuals to commit fraud:\n1. Opportunity: The situation that enables fraud to occur.\n2. Motivation/Pressure: The need or desire that drives an individual to commit fraud.\n3. Rationalization: The justification the fraudster uses to make their actions seem acceptable.\n\nCommon Motivations: Financial pressures, addiction issues, or unrealistic performance expectations can drive individuals toward fraudulent behavior.\n\nUnderstanding these fundamentals sets the foundation for identifying and addressing fraudulent activities within an organization.\n                                        ",
        2,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(
            Course.CourseContent.Module.Image(
                "",
                "https://drive.usercontent.google.com/download?id=1xSAYA_BCiaLUuXVBrdfAHLKMMjYCLs88",
                "Fraud Triangle Illustration"
            )
        )
    )
    // Number 3 with the title "Module 2", keeping the one-step offset caused by the Scorm entry at
    // the head of the list. Kind "Text", no images.
    val module17 = Course.CourseContent.Module(
        "Module 2 - Types and Indicators of Fraud",
        "Text",
        "\nFraud manifests in different forms, each with specific indicators that help in early detection. Recognizing these warning signs is crucial for fraud prevention.\n                                \nFraud can be categorized into several types, each with distinct characteristics and warning signs:\n1. Asset Misappropriation: Involves theft or misuse of an organization's assets. Indicators include missing inventory, discrepancies in financial records, or unauthorized transactions.\n2. Financial Statement Fraud: Deliberate misrepresentation of financial information. Red flags include inconsistencies between reported earnings and cash flows, frequent changes in accounting estimates, or complex transactions lacking economic substance.\n3. Corruption: Involves wrongful use of influence in business transactions. Signs include unexplained favoritism towards certain vendors, excessive gifts or hospitality, or conflicts of interest.\n4. Cyber Fraud: Encompasses fraudulent activities conducted via digital platforms. Indicators include unauthorized system access, irregular data transfers, or phishing emails.\n\nEarly detection relies on vigilance and awareness of these indicators, enabling timely intervention and mitigation.\n                                        ",
        3,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Number 4 with the title "Module 3", kind "Text". The body ends with a plain "\n" and no
    // trailing spaces.
    val module18 = Course.CourseContent.Module(
        "Module 3 - Fraud Detection Techniques",
        "Text",
        "\nFraud detection relies on a combination of manual auditing, data analysis, and technological tools to identify suspicious activities and prevent financial losses.\n                                \nOrganizations employ various techniques to detect fraud, including:\n1. Predictive Analytics: Utilizing statistical models to forecast potential fraudulent activities based on historical data.\n2. Behavioral Analytics: Monitoring patterns of behavior to identify anomalies that may indicate fraud.\n3. Comprehensive Identity Verification: Ensuring that individuals are who they claim to be through robust verification processes.\n4. Real-Time Transaction Monitoring: Continuously analyzing transactions to detect and respond to suspicious activities immediately.\n5. Machine Learning and AI: Leveraging advanced algorithms to identify complex fraud patterns and adapt to emerging threats.\n\nImplementing these techniques enhances an organization's ability to detect fraud proactively and reduce potential losses.\n",
        4,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    val module19 = Course.CourseContent.Module(
        "Module 4 - Fraud Prevention Strategies",
        "Text",
        "\nPreventing fraud requires a multi-layered strategy, including internal controls, employee training, ethical policies, and technological safeguards.\n                                \nFraud prevention strategies aim to create a culture of integrity and accountability within organizations. Key approaches include:\n1. Internal Controls & Segregation of Duties \u2013 Ensuring no single employee has complete control over financial transactions to prevent unauthorized activities.\n2. Employee Awareness & Training \u2013 Educating employees on fraud risks, ethical standards, and reporting mechanisms.\n3. Technology-Driven Prevention \u2013 Implementing secure payment gateways, fraud detection software, and AI-driven monitoring systems to flag suspicious activities.\n4. Code of Conduct & Ethical Culture \u2013 Establishing clear policies that promote transparency, accountability, and zero tolerance for fraud.\n5. Vendor and Third-Party Due Diligence \u2013 Conducting background checks on suppliers and partners to prevent fraudulent dealings.\n\nBy implementing these measures, organizations can minimize fraud risks and create a more secure financial environment.\n",
        5,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Number 6 with the title "Module 5". This is the highest module number in the file, because
    // the fraud course is the only one with six modules.
    val module20 = Course.CourseContent.Module(
        "Module 5 - Incident Response & Reporting",
        "Text",
        "\nWhen fraud is detected, organizations must respond swiftly to investigate, report, and mitigate the impact while ensuring compliance with regulatory requirements.\n                                \nA structured fraud response process ensures minimal disruption and legal compliance. The key steps include:\n1. Investigation & Evidence Collection \u2013 Conducting internal audits, interviewing key personnel, and securing documentation to analyze fraudulent activities.\n2. Legal & Regulatory Reporting \u2013 Reporting fraud cases to appropriate authorities, regulatory bodies, and law enforcement as required by law.\n3. Internal Communication & Damage Control \u2013 Managing internal and external communication to address concerns and maintain stakeholder confidence.\n4. Corrective Actions & Strengthening Controls \u2013 Identifying weaknesses in existing processes and implementing stronger internal controls to prevent future fraud.\n",
        6,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // The only content whose first module is of kind "Scorm". Code that takes modules[0] as the
    // course's opening lesson gets, for this course alone, a module with a whitespace-only body.
    // The remaining five modules follow in number order 2 to 6, so the numbers still rise with
    // list position.
    val content3 = Course.CourseContent(
        bannerImage = "",
        courseSubtitle = "Introduction",
        courseDescription = "\nThis course equips employees with the knowledge and skills to detect, manage, and prevent fraud. Participants will learn to enhance awareness, identify red flags, and implement effective response strategies to safeguard organizational integrity.\n",
        modules = mutableListOf(
            module15,
            module16,
            module17,
            module18,
            module19,
            module20,
        )
    )
    // Fraud course, scheduled with progress 0. Its start string is the earliest among the AML,
    // data-leak, whistleblowing and fraud courses, but its status is still "Scheduled". Status is
    // set directly here rather than worked out from the dates, so the two can disagree.
    val course3 = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "Equip employees to detect, manage, and prevent fraud through enhanced awareness and effective response strategies.",
        courseName = "Fraud Management",
        startDate = "2025-02-10T00:00:00.000+07:00",
        endDate = "2025-04-25T00:00:00.000+07:00",
        courseType = "Internal Course",
        courseProgress = 0,
        bannerImage = "",
        course = content3,
        employeeRemarks = "",
        status = "Scheduled"
    )
    // First forklift module, kind "Images", number 1. Its Image carries the same second and third
    // values as the reach-truck course's first Image. These are two separate Image objects from
    // two constructor calls, so editing one does not change the other. The body has indentation
    // spaces after mid-text newlines, not only at the end.
    val module21 = Course.CourseContent.Module(
        "Module 1 - Pre-Operation Checklist",
        "Images",
        "\nAt the start of the working day, the authorized forklift operator should carry out an inspection to ensure that the forklift is in a safe working condition (see figure 1). \n                                        \nThe site supervisor should ensure that safety checks are conducted, and he/she should endorse that on the checklist accordingly. It is critical to report any damages or problems to employer, manager, supervisor or safety personnel immediately. \n                                        \nOnce any defect or problem is noticed, it is advisable to cease operation of the particular forklift.\n                                        ",
        1,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(
            Course.CourseContent.Module.Image(
                "",
                "https://drive.usercontent.google.com/download?id=1qFiJkBgzw47oZhWusXNUT_6kXgP9_y0A",
                "Forklift Inspection Items"
            )
        )
    )
    val module22 = Course.CourseContent.Module(
        "Module 2 - During Operation",
        "Text",
        "\nDuring a forklift operation, all stakeholders should ensure compliance to the following:\n\u2022 Wherever reasonably practicable, the forklift driver should wear the appropriate PPE (safety helmet, safety shoes and reflective vest) during the forklift operation.\n\u2022 Safety belt should be buckled during forklift operation if the safety belt is installed in the forklift by the manufacturers.\n\u2022 No part of the driver\u2019s body should extend beyond the sides of the forklift during operation.\n\u2022 Passengers are not allowed when the forklift is in operation.\n\u2022 The weight of the materials should be confirmed before lifting. The vehicle\u2019s rated capacity must not be exceeded.\n\u2022 All loads should be handled in accordance with the height and weight restrictions on the forklift\u2019s load chart.\n\u2022 Slings, cables or chains should not be attached onto the forks to lift materials or objects, unless specified by forklift manufacturers\n\u2022 Never add extra load to the counterweight.\n\u2022 Ensure that there is adequate clearance before passing under or between structures.\n\u2022 The operator should always look in the direction of travel and should not move the forklift until he is certain that there is no obstruction or people in the path of travel. Always give way to pedestrians.\n\u2022 The forklift operator\u2019s view should not be obstructed while driving (e.g., materials stacked above his front view).\n\u2022 In situations where a clear view of the path is impeded, the forklift driver would need to be guided when driving the forklift. The forklift operator should always look over his/her shoulder to check for blind spots when reversing.\n\u2022 If the movement of a load or any part of the forklift creates a danger to workers, the employer should ensure that workers never remain within the range of the moving load. Workers or pedestrians should only be moving in the demarcated walking zone.\n\u2022 When forklifts are in motion, loads should be carried as close to the ground or floor as the situation safely permits.\n\u2022 Loads that may tip or fall and endanger a worker should be secured properly.\n\u2022 Forklifts should not be used to support, raise, lower or transport humans.\n\u2022 Forklifts should not be used to tow or push other vehicles or equipment.\n\u2022 Maintain adequate clearance from overhead structures such as power lines, beams, and so on.\n\u2022 Slow down on wet or slippery areas.\n\u2022 Slow down and sound the horn when approaching junctions, building entrances, exits and blind corners.\n\u2022 Stunt driving and horseplay are prohibited.\n\u2022 If a forklift driver believes that the load being moved is unsafe, he should stop the operation immediately and report accordingly.\n\u2022 When a forklift is required to enter or exit a vehicle to load or unload, the vehicle should be immobilized and secured against accidental movement.\n\u2022 The forklift driver is responsible for the safety of other workers in the vicinity of the operating zone.\n\u2022 Workers in the vicinity of a forklift should be aware of the forklift\u2019s path of travel and avoid contact with the forklift at all times.\n\u2022 When a forklift is parked in position, the forks should be in the lowered position or be firmly supported.\n\u2022 When a forklift is left unattended, turn off the forklift\u2019s engine, place all the controls in the neutral position, and set the brakes to prevent any accidental movement.\n\u2022 The height of the forks should not be adjusted while the forklift is still in motion. The forks\u2019 position should only be adjusted when the forklift comes to a complete stop.\n\u2022 Forklifts should not be used to hoist any goods unless equipped with approved attachments from the manufacturer.\n                                        ",
        2,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Number 3 and the last forklift module. Its body starts with a bullet right after the leading
    // newline and has no intro sentence, unlike most other text modules.
    val module23 = Course.CourseContent.Module(
        "Module 3 - Post-Operation",
        "Text",
        "\n\u2022 Forklifts should be properly positioned, and brakes applied before charging or changing batteries.\n\u2022 Batteries should be properly secured in the forklift.\n\u2022 Sufficient and suitable parking areas should be provided for all forklifts. These areas should be separated from main traffic routes and away from loading and unloading bays.\n\u2022 Remove the ignition key and secure the forklift at all times when not in use.\n",
        3,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Three modules in order 1 to 3. The description lists those three modules by name in its
    // numbered sections. The text is a fixed literal, so if modules are added to or removed from
    // the list, the description does not change with it.
    val content4 = Course.CourseContent(
        bannerImage = "",
        courseSubtitle = "Introduction",
        courseDescription = "\n1) PURPOSE\nThe purpose of this safe work procedure is to ensure employees operate forklift truck understand the hazards they face, and the risk control measures they shall adopt while operate forklift trucks.\n                                    \n2) SCOPE\nThis procedure is applicable to all employees and contract staff who are operating forklift trucks.\n                                    \n3) RESPONSIBILITIES\n- The Manager/PIC shall ensure the employees and contract staff understands the hazards and the risk control when operating forklift.\n- The Manager/PIC should ensure the safety measures are implemented before commencement of work.\n                                    \n4) SAFE WORK PROCEDURES\nThis course is divided into three main modules:\n- Pre-Operation Checklist: Guidelines to ensure the forklift is inspected and ready for safe use.\n- During Operation: Best practices and precautions while operating the forklift.\n- Post-Operation: Steps to safely shut down and secure the forklift after use.\n                                    \n5) TRAINING\nThe department manager/ PIC shall ensure that only certified forklift operator are allowed to operate forklift.\n                                    \n6) EMERGENCY\nIn an event of injury (e.g. hit by forklift), stop all activities and provide first aid. Refer to the nearest clinic and hospital if necessary.\n                                    \nEmergency Telephone numbers\nFire/ Ambulance (SCDF): 995\n",
        modules = mutableListOf(
            module21,
            module22,
            module23,
        )
    )
    // The only seeded course with status "Ongoing", and the only one whose progress is strictly
    // between 0 and 100 (it is 20). The course name has two spaces after the colon, kept exactly
    // as written, so an exact-match lookup by name must include both spaces. Its start and end
    // strings are the same as the reach-truck course's.
    val course4 = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "The purpose of this safe work procedure is to ensure employees operate forklift truck understand the hazards they face, and the risk control measures they shall adopt while operate forklift trucks.",
        courseName = "Larkspur Provisions Company:  Safe Work Procedure for Operate of Forklift Trucks (SWP-13)",
        startDate = "2025-01-20T00:00:00.000+07:00",
        endDate = "2025-03-28T00:00:00.000+07:00",
        courseType = "Internal Course",
        courseProgress = 20,
        bannerImage = "",
        course = content4,
        employeeRemarks = "",
        status = "Ongoing"
    )
    // First reach-truck module, number 1. Its kind is "Text", yet its images list holds one real
    // Image. It is the only "Text" module with a non-empty images list. Code that chooses a layout
    // by the kind string and code that checks images.isEmpty() will therefore treat this module
    // differently.
    val module24 = Course.CourseContent.Module(
        "Module 1 - Pre-Operation Checklist",
        "Text",
        "\nBefore using a reach truck/ powered pallet, conduct a pre-operational inspection:\n\u2022 Check for any visible damage or abnormalities, such as bent forks, damaged wheels, or leaking hydraulic fluid.\n\u2022 Ensure that the release lever, brakes, and steering mechanism are functioning correctly.\n\u2022 Verify that the load capacity label is clearly visible and legible, providing accurate information about the maximum weight the machines can safely handle.\n\u2022 If any issues are identified during the inspection, report them to a supervisor or manager and refrain from using the equipment until repairs are made.\n",
        1,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = listOf(
            Course.CourseContent.Module.Image(
                "",
                "https://drive.usercontent.google.com/download?id=1qFiJkBgzw47oZhWusXNUT_6kXgP9_y0A",
                "Forklift Inspection Items"
            )
        )
    )
    val module25 = Course.CourseContent.Module(
        "Module 2 - Load Capacity and Positioning",
        "Text",
        "\nAdhere to the load capacity limitations specified by the manufacturer. Overloading can compromise stability and pose a safety risk. When positioning the load on the forks:\n\u2022 Place the load evenly and securely on the forks, ensuring it does not exceed the recommended weight capacity.\n\u2022 Distribute the weight as evenly as possible to maintain balance during movement.\n\u2022 Avoid placing the load in a way that obstructs visibility or interferes with the operator\u2019s ability to operate the machines safely.\n",
        2,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Number 3, kind "Text". Each bullet starts with a short heading followed by a colon, all
    // within one string separated by "\n".
    val module26 = Course.CourseContent.Module(
        "Module 3 - Safe Handling and Operation",
        "Text",
        "\n\u2022 Push, not pull: Push the pallet jack from the handle rather than pulling it. This provides better control and reduces the risk of tripping and falling.\n\u2022 Be aware of surrounding: Watch for obstacles, uneven surfaces, and other people in the vicinity. Use caution when operating in tight spaces or congested areas.\n\u2022 Control speed: Operate the machines at a safe and controlled speed, especially when turning or moving on ramps or inclines.\n\u2022 Use brakes correctly: Apply the brakes fully when machines is not in use or when loading/ unloading. Release the brakes only when ready to move.\n\u2022 The height of forks should not be adjusted while the reach truck is still in motion. The forks\u2019 position should only be adjusted when the reach truck comes to a complete stop.\n",
        3,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Number 4 and the last reach-truck module. Its body is two bullets between a leading and a
    // trailing newline.
    val module27 = Course.CourseContent.Module(
        "Module 4 - Parking and Storage",
        "Text",
        "\n\u2022 Place the forks in the lowest position and engage the parking brake.\n\u2022 Ensure that the reach truck/ powered pallet is parked in a designated area away from pedestrian walkways and traffic.\n",
        4,
        "",
        emptyList(),
        documentsLocalAttachments = emptyList(),
        video = Course.CourseContent.Module.Video("", "", ""),
        images = emptyList()
    )
    // Four modules in order 1 to 4. The description says the course has four modules and repeats a
    // summary of each one. As with the forklift content, that count is fixed text and does not
    // follow the list if it changes. Its internal blank lines carry eight spaces of indentation,
    // not the longer runs used elsewhere.
    val content5 = Course.CourseContent(
        bannerImage = "",
        courseSubtitle = "Introduction",
        courseDescription = "\n1) PURPOSE\nThe purpose of this safe work procedure is to ensure employees operate reach truck/ powered pallet understand the hazards they face, and the risk control measures they shall adopt while operate reach truck/powered pallet.\n        \n2) SCOPE\nThis procedure is applicable to all employees and contract staff who are operating reach truck/ powered pallet.\n        \n3) RESPONSIBILITIES\n- The Manager/PIC shall ensure the employees and contract staff understands the hazards and the risk control when operating reach truck/ powered pallet.\n- The Manager/PIC should ensure the safety measures are implemented before commencement of work.\n        \n4) SAFE WORK PROCEDURES\nThis course is divided into four main modules:\n- Pre-Operation Checklist: Conduct a thorough inspection of the reach truck/powered pallet before use. Check for visible damage or abnormalities, such as bent forks, damaged wheels, or leaking hydraulic fluid. Ensure the release lever, brakes, and steering mechanism are functioning correctly. Verify that the load capacity label is visible and legible. Report any issues to a supervisor and refrain from using the equipment until repairs are made.\n- Load Capacity and Positioning: Follow the manufacturer's load capacity limitations to maintain stability and safety. Position the load evenly and securely on the forks, ensuring it does not exceed the recommended weight capacity. Distribute the weight evenly to maintain balance and avoid obstructing visibility or interfering with safe operation.\n- Safe Handling and Operation: Push the pallet jack from the handle instead of pulling it to maintain better control and reduce tripping risks. Be aware of obstacles, uneven surfaces, and people nearby. Operate at a safe, controlled speed, especially when turning or on inclines. Apply brakes when not in use or when loading/unloading. Adjust fork height only when the reach truck is stationary.\n- Parking and Storage: Lower the forks to the lowest position and engage the parking brake. Park the reach truck/powered pallet in a designated area away from pedestrian walkways and traffic.\n        \n5) TRAINING\nThe department manager/ PIC shall provide in-house training for employees who are required to operate reach truck/ powered pallet.\n        \n6) EMERGENCY\nIn an event of injury (e.g. hit by reach truck/ powered pallet), stop all activities and provide first aid. Refer to the nearest clinic and hospital if necessary.\n        \nEmergency Telephone numbers\nFire/ Ambulance (SCDF): 995\n",
        modules = mutableListOf(
            module24,
            module25,
            module26,
            module27,
        )
    )
    // The only seeded course that is "Completed". It pairs progress 100 with that status and is
    // also the only one with non-empty employeeRemarks. Progress and status are set separately in
    // each constructor call, so nothing here keeps them consistent if one of them is edited.
    val course5 = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "The purpose of this safe work procedure is to ensure employees operate reach truck/ powered pallet understand the hazards they face, and the risk control measures they shall adopt while operate reach truck/powered pallet.",
        courseName = "Larkspur Provisions Company: Safe Work Procedure for Operate of Reach Truck and Powered Pallet (SWP-14)",
        startDate = "2025-01-20T00:00:00.000+07:00",
        endDate = "2025-03-28T00:00:00.000+07:00",
        courseType = "Internal Course",
        courseProgress = 100,
        bannerImage = "",
        course = content5,
        employeeRemarks = "Nice course!",
        status = "Completed"
    )
    // An external course is taken with an outside provider: it has no modules of its own, and its
    // card's menu sets its status.
    val course6 = Course(
        id = UUID.randomUUID().toString(),
        courseDescription = "A certified first aid course, taken with an outside provider",
        courseName = "First Aid and CPR Certification",
        startDate = "2025-02-03T00:00:00.000+07:00",
        endDate = "2025-02-28T00:00:00.000+07:00",
        courseType = CourseType.EXTERNAL_COURSE.value,
        courseProgress = 0,
        bannerImage = "",
        course = Course.CourseContent("", "First Aid and CPR", "\nA one-day course on first aid and CPR.\n", mutableListOf()),
        employeeRemarks = "",
        status = "Scheduled"
    )
    // Assigning element replaces whatever list the holder had, so earlier contents are dropped
    // rather than merged. The order given here is the order callers read back: AML, data leak,
    // whistleblowing, fraud, forklift, reach truck, then first aid (external), seven courses in all.
    courses.element = listOf(
        course,
        course1,
        course2,
        course3,
        course4,
        course5,
        course6,
    )
}
