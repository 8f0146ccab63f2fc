/*
 * Builds, for each api.Datasets action, a HandlerRef that pairs a call of that action with a
 * HandlerDef describing its route. Every method gets the controller from the running application's
 * global settings, or from play.api.DefaultGlobal when no application is running, and calls the
 * action with its own arguments. The HandlerDef records this object, the controller and method
 * names, the parameter classes in call order, the HTTP verb, a route comment and a path pattern
 * made of Routes.prefix plus a relative path. No state is kept between calls, so the methods can
 * be called in any order.
 */
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

import models.UUID

package api.ref {

  // Handler references for the api.Datasets routes
  class ReverseDatasets {


    /**
     * Every method below has this shape: controller lookup, action call, metadata. In the pattern,
     * $id<[^/]+> captures one segment of one or more characters other than a slash. With a prefix
     * of "/", a path of /api/datasets/abc/detachdelete binds id from abc, while an id containing a
     * slash would not match.
     */
    def detachAndDeleteDataset(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachAndDeleteDataset(id), HandlerDef(this, "api.Datasets", "detachAndDeleteDataset", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/detachdelete"""))
                  

    /**
     * The id segment comes last, after the fixed getRDFURLsForDataset segment, so this two-segment
     * path never fits the one-segment pattern used by get.
     */
    def getRDFURLsForDataset(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getRDFURLsForDataset(id), HandlerDef(this, "api.Datasets", "getRDFURLsForDataset", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/getRDFURLsForDataset/$id<[^/]+>"""))
                  

    /**
     * mappingNum is passed to the action and listed as a String parameter, but the pattern holds
     * only the id segment, so its value does not come from the path.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getRDFUserMetadata(id, mappingNum), HandlerDef(this, "api.Datasets", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]), "GET", """""", Routes.prefix + """api/datasets/rdfUserMetadata/$id<[^/]+>"""))
                  

    /**
     * The class list must stay aligned with the action's arguments: one UUID here, matching the
     * single id passed in.
     */
    def getPreviews(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getPreviews(id), HandlerDef(this, "api.Datasets", "getPreviews", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/getPreviews"""))
                  

    /**
     * classOf[Boolean] is the JVM's primitive boolean class. As with mappingNum, recursive has no
     * segment in the path.
     */
    def reindex(id:UUID, recursive:Boolean): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).reindex(id, recursive), HandlerDef(this, "api.Datasets", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/reindex"""))
                  

    /**
     * With no arguments the class list is the empty Seq(). The fixed searchmetadata segment has
     * the same shape as get's $id pattern, but this route is POST and get is GET.
     */
    def searchDatasetsGeneralMetadata(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsGeneralMetadata(), HandlerDef(this, "api.Datasets", "searchDatasetsGeneralMetadata", Seq(), "POST", """""", Routes.prefix + """api/datasets/searchmetadata"""))
                  

    /**
     * removeTag, removeTags and removeAllTags differ only in their trailing literal segments:
     * removeTag, tags/remove and tags/remove_all.
     */
    def removeTag(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTag(id), HandlerDef(this, "api.Datasets", "removeTag", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/removeTag"""))
                  

    /**
     * updateLicense takes only the id. Any license details must come from the request rather than
     * from arguments recorded here.
     */
    def updateLicense(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateLicense(id), HandlerDef(this, "api.Datasets", "updateLicense", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/license"""))
                  

    /**
     * name is passed to the action but has no segment in the pattern. unfollow below has the same
     * signature and differs only by its last path segment.
     */
    def follow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).follow(id, name), HandlerDef(this, "api.Datasets", "follow", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/follow"""))
                  

    /**
     * Two captured segments, in the same order as the class list. For /api/datasets/a/files/b,
     * ds_id binds from a and file_id from b.
     */
    def attachExistingFile(ds_id:UUID, file_id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachExistingFile(ds_id, file_id), HandlerDef(this, "api.Datasets", "attachExistingFile", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/files/$file_id<[^/]+>"""))
                  

    /**
     * Three captured segments. ignoreNotFound is a String taken from the last one, so a path
     * ending in /filesRemove/f1/true passes the text true rather than a Boolean.
     */
    def detachFile(ds_id:UUID, file_id:UUID, ignoreNotFound:String): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachFile(ds_id, file_id, ignoreNotFound), HandlerDef(this, "api.Datasets", "detachFile", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/filesRemove/$file_id<[^/]+>/$ignoreNotFound<[^/]+>"""))
                  

    /**
     * The path is shared with addMetadataJsonLD, and only the verb tells the two apart: GET here,
     * POST there. The dot in metadata.jsonld sits in the literal part of the path.
     */
    def getMetadataJsonLD(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataJsonLD(id), HandlerDef(this, "api.Datasets", "getMetadataJsonLD", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
                  

    /**
     * Mirrors follow, with the same UUID and String classes and the same POST verb, on the
     * unfollow segment.
     */
    def unfollow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).unfollow(id, name), HandlerDef(this, "api.Datasets", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/unfollow"""))
                  

    /**
     * attachMultipleFiles takes no arguments, so whatever it attaches must come from the request
     * rather than from this reference.
     */
    def attachMultipleFiles(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachMultipleFiles(), HandlerDef(this, "api.Datasets", "attachMultipleFiles", Seq(), "POST", """""", Routes.prefix + """api/datasets/attachmultiple"""))
                  

    /**
     * Unlike most routes here, this path sits directly under api/ and not under api/datasets.
     * dumpDatasetsMetadata below does the same.
     */
    def dumpDatasetGroupings(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetGroupings(), HandlerDef(this, "api.Datasets", "dumpDatasetGroupings", Seq(), "POST", """""", Routes.prefix + """api/dumpDatasetGroupings"""))
                  

    /**
     * A GET route whose fixed isBeingProcessed segment follows the id.
     */
    def isBeingProcessed(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).isBeingProcessed(id), HandlerDef(this, "api.Datasets", "isBeingProcessed", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/isBeingProcessed"""))
                  

    /**
     * Served by api.Datasets although the path lives under api/collections. The captured segment
     * is named coll_id, matching the argument name.
     */
    def listInCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listInCollection(coll_id), HandlerDef(this, "api.Datasets", "listInCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets"""))
                  

    /**
     * Shares the tags prefix with getTags and addTags. The extra remove segment keeps it apart
     * from both.
     */
    def removeTags(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTags(id), HandlerDef(this, "api.Datasets", "removeTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags/remove"""))
                  

    /**
     * Both this route and addMetadataJsonLD are POST. The literal last segments, metadata and
     * metadata.jsonld, keep them apart.
     */
    def addMetadata(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadata(id), HandlerDef(this, "api.Datasets", "addMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata"""))
                  

    /**
     * Follows removeTags' pattern, ending in remove_all rather than remove.
     */
    def removeAllTags(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeAllTags(id), HandlerDef(this, "api.Datasets", "removeAllTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags/remove_all"""))
                  

    /**
     * The one-segment pattern also fits literal paths such as canEdit used by listCanEdit with the
     * same GET verb. Which handler a request reaches is settled by route order, not by this class.
     */
    def get(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).get(id), HandlerDef(this, "api.Datasets", "get", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>"""))
                  

    /**
     * The path equals list's api/datasets. POST here against GET there is the only difference.
     */
    def createDataset(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createDataset(), HandlerDef(this, "api.Datasets", "createDataset", Seq(), "POST", """""", Routes.prefix + """api/datasets"""))
                  

    /**
     * POST with the id followed by a fixed setNotesHTML segment.
     */
    def setNotesHTML(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).setNotesHTML(id), HandlerDef(this, "api.Datasets", "setNotesHTML", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/setNotesHTML"""))
                  

    /**
     * title and date are recorded as Option, so they can be absent. Option[String] appears as
     * classOf[Option[String]], which is just Option's class at runtime. limit is the primitive
     * int. None of the three has a path segment.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listCanEdit(title, date, limit), HandlerDef(this, "api.Datasets", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/datasets/canEdit"""))
                  

    /**
     * Like searchDatasetsGeneralMetadata: no arguments, POST, and a single literal segment under
     * api/datasets.
     */
    def searchDatasetsUserMetadata(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsUserMetadata(), HandlerDef(this, "api.Datasets", "searchDatasetsUserMetadata", Seq(), "POST", """""", Routes.prefix + """api/datasets/searchusermetadata"""))
                  

    /**
     * Same path as getTags below, told apart by verb: POST here, GET there.
     */
    def addTags(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addTags(id), HandlerDef(this, "api.Datasets", "addTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags"""))
                  

    /**
     * The usermetadata segment differs from the usermetadatajson segment used by
     * getUserMetadataJSON, so the two never share a pattern.
     */
    def addUserMetadata(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addUserMetadata(id), HandlerDef(this, "api.Datasets", "addUserMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/usermetadata"""))
                  

    /**
     * Literal createempty segment with POST. No arguments, like createDataset.
     */
    def createEmptyDataset(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createEmptyDataset(), HandlerDef(this, "api.Datasets", "createEmptyDataset", Seq(), "POST", """""", Routes.prefix + """api/datasets/createempty"""))
                  

    /**
     * The GET counterpart of addTags on the same path.
     */
    def getTags(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTags(id), HandlerDef(this, "api.Datasets", "getTags", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags"""))
                  

    /**
     * One of only two PUT routes in this class. updateDescription is the other.
     */
    def updateName(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateName(id), HandlerDef(this, "api.Datasets", "updateName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/datasets/$id<[^/]+>/title"""))
                  

    /**
     * comment takes only the id. Any comment text must come from the request rather than from a
     * recorded parameter.
     */
    def comment(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).comment(id), HandlerDef(this, "api.Datasets", "comment", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/comment"""))
                  

    /**
     * compression is the primitive int class and has no segment in the path. GET on the download
     * segment.
     */
    def download(id:UUID, compression:Int): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).download(id, compression), HandlerDef(this, "api.Datasets", "download", Seq(classOf[UUID], classOf[Int]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/download"""))
                  

    /**
     * GET with the literal listFiles segment after the id.
     */
    def datasetFilesList(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetFilesList(id), HandlerDef(this, "api.Datasets", "datasetFilesList", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/listFiles"""))
                  

    /**
     * POST twin of getMetadataJsonLD on the identical path.
     */
    def addMetadataJsonLD(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadataJsonLD(id), HandlerDef(this, "api.Datasets", "addMetadataJsonLD", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
                  

    /**
     * The only route here with a non-empty comment string. That string is a multi-line banner
     * stored in the HandlerDef as text, not a comment in this code. Its parameters match
     * listCanEdit.
     */
    def list(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).list(title, date, limit), HandlerDef(this, "api.Datasets", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 DATASETS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/datasets"""))
                  

    /**
     * GET on xmlmetadatajson, one of several read-only metadata views after the id.
     */
    def getXMLMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getXMLMetadataJSON(id), HandlerDef(this, "api.Datasets", "getXMLMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/xmlmetadatajson"""))
                  

    /**
     * The second PUT route, ending in the description segment.
     */
    def updateDescription(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateDescription(id), HandlerDef(this, "api.Datasets", "updateDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/datasets/$id<[^/]+>/description"""))
                  

    /**
     * The method name says information, but the path segment is editing. POST with the id only.
     */
    def updateInformation(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateInformation(id), HandlerDef(this, "api.Datasets", "updateInformation", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/editing"""))
                  

    /**
     * Ends in remove, unlike detachAndDeleteDataset's detachdelete, so the two deletion routes
     * never share a pattern.
     */
    def deleteDataset(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).deleteDataset(id), HandlerDef(this, "api.Datasets", "deleteDataset", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/remove"""))
                  

    /**
     * GET on technicalmetadatajson after the id.
     */
    def getTechnicalMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Datasets", "getTechnicalMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/technicalmetadatajson"""))
                  

    /**
     * No arguments. Its path, api/dumpDatasetsMd, sits directly under api/ like
     * dumpDatasetGroupings.
     */
    def dumpDatasetsMetadata(): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetsMetadata(), HandlerDef(this, "api.Datasets", "dumpDatasetsMetadata", Seq(), "POST", """""", Routes.prefix + """api/dumpDatasetsMd"""))
                  

    /**
     * Here the captured coll_id comes last, after two fixed segments, unlike listInCollection's
     * collection-first path.
     */
    def listOutsideCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listOutsideCollection(coll_id), HandlerDef(this, "api.Datasets", "listOutsideCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/listOutsideCollection/$coll_id<[^/]+>"""))
                  

    /**
     * GET on usermetadatajson, the read side next to addUserMetadata's usermetadata route.
     */
    def getUserMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getUserMetadataJSON(id), HandlerDef(this, "api.Datasets", "getUserMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/usermetadatajson"""))
                  

  }

}
