/*
 * Holds a RemoteService created by ServiceCreator when the holder is constructed.
 */
package service;

import remote.RemoteService;
import remote.ServiceCreator;

public class ServiceHolder {
    public RemoteService service = (RemoteService) ServiceCreator.create(RemoteService.class);
}
