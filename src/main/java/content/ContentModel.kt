package content

/** What a form screen's content shows. */
interface ContentModel
