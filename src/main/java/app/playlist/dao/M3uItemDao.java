/*
 * Contract for the stored playlist channels: list all, filter by group, add, remove one or remove
 * all.
 */
package app.playlist.dao;

import app.m3u.Channel;

import java.util.List;

public interface M3uItemDao {
    List<Channel> getAll();

    List<Channel> getByGroupTitle(String group);

    void insert(Channel channel);

    void delete(Channel channel);


    void deleteAll();
}
